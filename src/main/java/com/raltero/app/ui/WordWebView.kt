/*
 * Builds a factory that creates a WebView showing the Word preview HTML, with JavaScript, DOM
 * storage and file access turned off.
 */
package com.raltero.app.ui

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

fun wordWebViewFactory(
    context: Context,
    html: MutableState<String?>,
): (Context) -> WebView = { ctx ->
    WebView(ctx).apply {
        settings.javaScriptEnabled = false
        settings.domStorageEnabled = false
        settings.allowFileAccess = false
        webViewClient = WebViewClient()
        // Relative URLs in the HTML resolve against the cache directory path; html must be
        // non-null whenever the factory runs.
        val baseUrl = context.cacheDir.absolutePath + "/"
        loadDataWithBaseURL(baseUrl, html.value!!, "text/html", "UTF-8", null)
    }
}
