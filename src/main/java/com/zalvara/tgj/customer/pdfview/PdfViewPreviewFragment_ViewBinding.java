/*
 * Binds the views of the PdfViewPreviewFragment layout to that fragment's fields, and clears them
 * again later. The constructor looks up each view by id in the given root and assigns it to the
 * fragment. unbind then sets the same fields to null and drops the held fragment, so it can run
 * only once per binding.
 */
package com.zalvara.tgj.customer.pdfview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.LinePathView;

public class PdfViewPreviewFragment_ViewBinding implements Unbinder {
  private PdfViewPreviewFragment target;

  @UiThread
  public PdfViewPreviewFragment_ViewBinding(PdfViewPreviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source or the view is not of the given class, so every id here must exist in the inflated
    // layout.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.pathView = Utils.findRequiredViewAsType(source, R.id.pathView, "field 'pathView'", LinePathView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", Button.class);
    target.affirm = Utils.findRequiredViewAsType(source, R.id.affirm, "field 'affirm'", TextView.class);
    // bottomLine is kept as a plain View, so no type check is made for it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewPreviewFragment target = this.target;
    // target was set to null by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.pathView = null;
    target.sign = null;
    target.affirm = null;
    target.bottomLine = null;
    target.clear = null;
    target.confirm = null;
    target.right_text = null;
    target.title = null;
  }
}
