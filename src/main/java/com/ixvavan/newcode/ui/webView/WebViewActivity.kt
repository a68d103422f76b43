package com.ixvavan.newcode.ui.webView

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.ActivityWebviewBinding
import com.ixvavan.newcode.utility.checkStringValue

/**
 * Shows one page inside the app; the "title" and "url" extras may be missing, so both default to
 * empty and an empty url loads nothing.
 */
class WebViewActivity : BaseActivity() {

    lateinit var mBinding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        initHeader()
        initWebView()
    }

    private fun initHeader() {
        mBinding.headerWebView.textViewTitle.text =
            checkStringValue(intent.getStringExtra("title"), "")
        mBinding.headerWebView.imageViewBack.setOnClickListener {
            // The header's back button goes through onBackPressed, so it also walks the page
            // history first.
            onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Scripts stay enabled for every page this WebView shows, including pages reached by
        // links.
        mBinding.webViewCommon.settings.javaScriptEnabled = true
        // Links open inside this WebView instead of handing off to a browser.
        mBinding.webViewCommon.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // This runs at every page start, including redirects and followed links. Each
                // start is paired with hideProgress in onPageFinished.
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }
        val url = checkStringValue(intent.getStringExtra("url"), "")
        if (url.isNotEmpty()) {
            mBinding.webViewCommon.loadUrl(url)
        }
    }

    /**
     * Back walks the page history first and leaves the screen only from the first page.
     */
    override fun onBackPressed() {
        if (mBinding.webViewCommon.canGoBack()) {
            mBinding.webViewCommon.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
