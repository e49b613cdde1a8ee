package com.raltero.app.ui

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Builds the WebView used to show captcha markup, with a transparent background, JavaScript off,
 * images loading automatically, UTF-8 default encoding, a plain WebViewClient and no scroll bars.
 */
internal object CaptchaWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        setBackgroundColor(0x00000000)
        settings.setJavaScriptEnabled(false)
        settings.setLoadsImagesAutomatically(true)
        settings.setDefaultTextEncodingName("UTF-8")
        webViewClient = WebViewClient()
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }
}
