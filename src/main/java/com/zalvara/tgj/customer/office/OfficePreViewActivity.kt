/*
 * Shows a remote document in a WebView by putting the online Office viewer address in front of the
 * document's URL. Callers start the screen through start or launch with title and url extras.
 * initViews reads these extras, and initData uses the title, so initViews must have run first.
 * initData then inflates the binding, sets up the toolbar and WebView, and loads the page. The
 * WebViewClient callbacks record failures in hasError and switch between the WebView and an error
 * layout; tapping the error layout reloads the page. Back steps through the web history before
 * leaving the screen.
 */
package com.zalvara.tgj.customer.office

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jhon.cameralibrary.util.LogUtils
import com.zalvara.tgj.binding.ActivityOficePreViewBinding
import com.zalvara.tgj.common.base.BaseMvpActivity

class OfficePreViewActivity : BaseMvpActivity<OfficePreViewPresenter>() {
    override fun shouldReload(): Boolean {
        return false
    }

    override fun createPresenter(): OfficePreViewPresenter {
        return OfficePreViewPresenter()
    }

    companion object {
        /**
         * The extra keys must match the ones initViews reads.
         */
        fun start(context: Context, title: String, url: String) {
            val starter = Intent(context, OfficePreViewActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
            }
            context.startActivity(starter)
        }

        /**
         * 启动入口
         *
         * @param context intent 传入的 context
         * @param title  标题
         * @param url url
         */
        @JvmStatic
        fun launch(context: Context, title: String, url: String) {
            // Just delegates to start. @JvmStatic lets Java callers use it without going through
            // Companion.
            start(context, title, url)
        }
    }

    /**
     * initData puts this in front of the document address, and the viewer page then fetches and
     * renders the file.
     */
    private val viewerUrlPrefix = "https://view.officeapps.live.com/op/view.aspx?src="
    /**
     * Replaced by the title extra in initViews.
     */
    private var title: String = "文件预览"
    private var url: String = ""

    lateinit var binding: ActivityOficePreViewBinding
    override fun initViews() {
        // The !! throws if an extra is missing, so the activity has to be started through start or
        // launch.
        title = intent.getStringExtra("title")!!
        url = intent.getStringExtra("url")!!
    }

    override fun initData(bundle: Bundle?) {
        // binding is lateinit, and setupWebView, loadPage and onBackPressed all assume it has been
        // set here.
        binding = ActivityOficePreViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(title)
        setupWebView()
        // The document address becomes the src value of the viewer address, and that combined
        // address is what loadPage loads.
        url = viewerUrlPrefix + Uri.encode(url)
        loadPage()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.errorLayout.root.setOnClickListener {
            reloadPage(this, it)
        }


        binding.webFilePreview.webViewClient = object : WebViewClient() {
            // The WebView is shown only if no error was reported since the last finish. The flag
            // is then cleared so the next load starts clean.
            override fun onPageFinished(view: WebView, url: String) {
                if (!hasError) {
                    pageLoaded = true
                    binding.errorLayout.root.visibility = View.GONE
                    binding.webFilePreview.visibility = View.VISIBLE
                }
                hasError = false
            }

            // Both error overloads make the same change: set the error flag, clear pageLoaded, and
            // swap the WebView for the error layout.
            override fun onReceivedError(view: WebView, resourceRequest: WebResourceRequest, error: WebResourceError) {
                if (!resourceRequest.isForMainFrame) return
                LogUtils.error("errorerror1", error.toString())
                hasError = true
                pageLoaded = false
                binding.errorLayout.root.visibility = View.VISIBLE
                binding.webFilePreview.visibility = View.GONE
            }

            // This defers to the default behavior, which returns false, so followed links open
            // inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val hitTestResult = view.hitTestResult

                if (!TextUtils.isEmpty(url)) {

                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Older overload that takes an error code, with the same handling as above.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                LogUtils.error("errorerror2", "====" + errorCode + description)
                hasError = true
                pageLoaded = false
                binding.errorLayout.root.visibility = View.VISIBLE
                binding.webFilePreview.visibility = View.GONE
            }
        }
        binding.webFilePreview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar shows progress while loading and hides once progress reaches 100.
                if (newProgress < 100) {
                    binding.progress.visibility = View.VISIBLE
                    binding.progress.progress = newProgress
                } else {
                    binding.progress.visibility = View.GONE
                }
            }
        }
        val webSettings = binding.webFilePreview.settings

        webSettings.javaScriptEnabled = true
        // Wide viewport with overview mode fits the page to the screen width. Built-in zoom
        // without displayed controls gives pinch zoom with no on-screen buttons.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true) // 支持缩放

        // enable navigator.geolocation
        webSettings.setGeolocationEnabled(true)
        webSettings.displayZoomControls = false
        webSettings.defaultTextEncodingName = "UTF-8"
        // Every load goes to the network, so the viewer always fetches the document fresh.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
    }

    fun loadPage() {
        if (!TextUtils.isEmpty(url)) {
            binding.webFilePreview.loadUrl(url!!)
        }
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and only closes the activity once there is nothing
        // to go back to.
        if (binding.webFilePreview.canGoBack()) {
            binding.webFilePreview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Set by the error callbacks and read and cleared in onPageFinished.
     */
    private var hasError = false
    private var pageLoaded = false

    private fun reloadPage(activity: OfficePreViewActivity, view: View) {
        // Reloads whatever page the WebView currently holds.
        activity.binding.webFilePreview.reload()
    }
}
