/*
 * Shows a contract PDF, read either from a local file path or downloaded over HTTP, and arranges
 * the buttons around it according to an integer mode passed in the fragment arguments. onCreate
 * copies orderId, url, type and title out of the arguments. onCreateView then binds the views,
 * chooses the local or remote loader from the url prefix, attaches the five click listeners and
 * applies the mode. The fields are package-private because the listener classes in this package
 * read pathView, orderId, url and type straight from the fragment. The remote loader runs on a
 * worker thread and posts hideLoading back to the UI thread after a success, a non-200 response or
 * an exception.
 */
package com.zalvara.tgj.customer.pdfview;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.LinePathView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewPreviewFragment extends MvpFragment<PdfViewPresenter> {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pathView)
    LinePathView pathView;
    @BindView(R.id.sign)
    Button sign;
    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.confirm)
    Button confirm;
    /**
     * Read by AffirmButtonListener at click time and passed to the signing screen; it is null when
     * the argument is absent.
     */
    String orderId;
    /**
     * Holds either a filesystem path or an address starting with http. RightTextClickListener
     * returns or shares this same string, and onCreateView needs it to be non-null.
     */
    String url;
    /**
     * Picks the layout mode and the right-text action. Bundle.getInt returns 0 for a missing key,
     * so a caller that passes no type gets the view-and-share mode.
     */
    int type = 0;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView right_text;

    @BindView(R.id.affirm)
    TextView affirm;

    @BindView(R.id.bottom_line)
    View bottomLine;
    /**
     * Replaces the default title in modes 0, 8 and 2 when it is non-empty; the signing mode
     * ignores it.
     */
    String customTitle;

    Unbinder mUnbinder;
    @Override
    public boolean isRefreshEnabled() {
        requireActivity().finish();
        return super.isRefreshEnabled();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, every field keeps its default and url stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            url = bundle.getString("url");
            type = bundle.getInt("type");
            customTitle = bundle.getString("title");
        }
    }

    @Override
    public void showServerOrNetworkError() {

    }

    @Override
    public void showNetworkNotConnected() {

    }

    @Override
    public PdfViewPresenter createPresenter() {
        return new PdfViewPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        // The PDF is loaded only from onCreateView; this fragment starts no reload of its own when
        // it resumes.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pdfview_perview, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }

        if (!this.url.startsWith("http")){
            showLocalPdf();
        } else {
            loadRemotePdf();
        }

        sign.setOnClickListener(new SignButtonListener(this));
        clear.setOnClickListener(new ClearButtonListener(this));
        confirm.setOnClickListener(new ConfirmButtonListener(this));
        affirm.setOnClickListener(new AffirmButtonListener(this));

        // Mode table: 0 shows the right text as a share action, 8 hides it, and 2 shows it as a
        // confirm action that returns the file. Any other value, such as 1, switches to signing
        // mode with the affirm button and bottom line shown and a fixed title.
        if(type == 0){
            affirm.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            title.setText(!TextUtils.isEmpty(customTitle) ? customTitle : "查看合同");

            right_text.setVisibility(View.VISIBLE);
            right_text.setText("分享至微信");
        } else if(type == 8){
            affirm.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            title.setText(!TextUtils.isEmpty(customTitle) ? customTitle : "查看合同");

            right_text.setVisibility(View.GONE);
        } else if(type == 2){
            affirm.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            title.setText(!TextUtils.isEmpty(customTitle) ? customTitle : "查看合同");

            right_text.setVisibility(View.VISIBLE);
            right_text.setText("确定");
        } else {
            // Signing mode hides and empties the right text, so its listener gets no taps in this
            // mode.
            affirm.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            right_text.setVisibility(View.GONE);
            title.setText("合同签约");
            right_text.setText("");
        }
        // Set after the branch so every mode gets the same text size, even when the text is
        // hidden.
        right_text.setTextSize(13);
        // Registered in every mode, but in mode 8 and in signing mode the view is GONE, so it
        // receives no clicks.
        right_text.setOnClickListener(new RightTextClickListener(this));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so each view creation must be paired with
        // this call.
        mUnbinder.unbind();
    }

    /** 显示本地 pdf */
    private void showLocalPdf() {
        try {
            File file = new File(this.url);
            // fromFile is given a File built from url, so here url is used as a filesystem path, not a
            // network address.
            PDFView.Configurator pdfChoice = pdfView.fromFile(file);

            // loadRemotePdf makes the same builder calls with the same arguments; change both
            // together so local and remote documents look alike.
            pdfChoice.defaultPage(0);
            pdfChoice.enableAnnotationRendering(true);
            pdfChoice.spacing(10);

            // Logs the current page and the page count each time this callback fires.
            pdfChoice.onPageChange(new OnPageChangeListener() {   //page change callback
                @Override
                public void onPageChanged(int page, int pageCount) {
                    Log.i("fromStream", "page：" + page + "====pageCount：" + pageCount);
                }
            });

            // This callback and the next are empty, so nothing reacts to them.
            pdfChoice.onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {

                }
            });

            pdfChoice.onPageError(new OnPageErrorListener() {
                @Override
                public void onPageError(int page, Throwable t) {

                }
            });

            // Called after every configuration call, in the same order as in loadRemotePdf.
            pdfChoice.load();

        } catch (Exception e) {
            // Any failure, including a missing file, is only printed; the view stays empty and the
            // user sees no error.
            e.printStackTrace();

        }
    }

    private void loadRemotePdf(){
        // Shown before the worker starts; each exit path of the worker posts hideLoading back to
        // the UI thread.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {//子线程中运行的方法
                HttpURLConnection opened = null;
                try { //定义一个url对象
                    // This local variable shadows the field, so the field is reached through
                    // PdfViewPreviewFragment.this.
                    URL url = new URL(PdfViewPreviewFragment.this.url);
                    //根据url打开连接，返回一个URLConnection对象，获取客户端和服务端通讯连接
                    final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    opened = connection;
                    // Both limits are 30000 ms, so a server that stalls ends in the catch below
                    // after about 30 seconds for each phase.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setRequestMethod("GET");
                    //开启客户端和服务端连接
                    connection.connect();
                    // Only 200 is accepted. A 404 or a 500, for example, takes the else branch,
                    // which just hides the loading indicator and leaves the view empty.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // connection is final so this lambda can capture it; its stream is opened
                        // inside the posted block.
                        requireActivity().runOnUiThread(() -> {
                            // Hidden before the stream is read, so an IOException from
                            // getInputStream leaves no loading indicator behind.
                            hideLoading();
                            try {
                                // C takes the response stream directly and nothing is written to
                                // disk, so the share and confirm actions still use the remote url.
                                final PDFView.Configurator bPDFView
                                       =  pdfView.fromStream(connection.getInputStream());
                                bPDFView.defaultPage(0);
                                bPDFView.enableAnnotationRendering(true);
                                bPDFView.spacing(10);

                                bPDFView.onPageChange(new OnPageChangeListener() {   //page change callback
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        Log.i("fromStream", "page：" + page + "====pageCount：" + pageCount);
                                    }
                                });

                                // Empty callbacks, as in showLocalPdf.
                                bPDFView.onLoad((nbPages) -> {

                                });

                                bPDFView.onPageError((page, t) -> {

                                });

                                bPDFView.load();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        });
                    } else {
                        // A non-200 response ends here without any message to the user.
                        connection.disconnect();
                        hideLoadingOnUiThread();
                    }
                } catch (Exception e) {
                    // Covers a malformed url, connect or read timeouts and other errors raised
                    // before or while the response code is checked.
                    if (opened != null) {
                        opened.disconnect();
                    }
                    hideLoadingOnUiThread();
                    e.printStackTrace();

                }
            }
        }).start();
    }

    private void hideLoadingOnUiThread() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> hideLoading());
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button closes the whole activity rather than this fragment alone.
            case android.R.id.home:
                requireActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar is set up again after returning from another screen
        // such as the signing screen.
        setupToolbar();
    }

}
