/*
 * Comment-style text block capped at three lines. setContent passes the text, the 回复 marker and a
 * colour to SpanTextHelper.colorSeparatedText, shows the result, and enables link movement so
 * clickable spans respond to taps. The toggle label is inflated with the expand text but kept
 * hidden, and nothing here shows it or lifts the limit; callers reach it through getMoreText.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.SpanTextHelper;

public class ShowMoreTextViewNew extends LinearLayout {

    private TextView contentText;
    private TextView moreText;

    public ShowMoreTextViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.showmore_new, this);
        contentText = findViewById(R.id.content);
        moreText = findViewById(R.id.hide_show);
        moreText.setText("全文");
        moreText.setVisibility(View.GONE);
        // Text beyond three lines is cut off unless a caller changes the limit.
        contentText.setMaxLines(3);
    }

    public ShowMoreTextViewNew(Context context) {
        this(context, null);
    }

    public int getLineCount() {
        // Reports the laid-out line count, which is 0 before the first layout.
        return contentText.getLineCount();
    }

    public TextView getMoreText() {
        return this.moreText;
    }

    /**
     * The RequiresApi marker makes lint demand that callers guard this call for API 28 (P) or
     * later.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void setContent(String aCommentFromThatOld) {
        // LinkMovementMethod lets clickable spans in the text receive taps and makes the TextView
        // handle those touches itself.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(SpanTextHelper.getInstance().colorSeparatedText(aCommentFromThatOld,
                "回复", getResources().getColor(R.color.FF6D7278)));
    }

}
