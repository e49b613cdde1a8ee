/*
 * Factory for an AndroidView that renders the HTML string held in htmlContent. The state is read
 * only when this factory runs, so later changes to htmlContent are not loaded into an existing
 * view.
 */
package com.raltero.app.ui

import android.content.Context
import android.webkit.WebView

class CoursePlayHtmlView(private val htmlContent: androidx.compose.runtime.MutableState<String>) : (Context) -> WebView {

    override fun invoke(ctx: Context): WebView {
                            return android.webkit.WebView(ctx).apply {
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                // JavaScript and DOM storage are enabled, but local file access is
                                // not.
                                settings.allowFileAccess = false
                                // A plain WebViewClient keeps link navigation inside this WebView
                                // instead of handing it to a browser.
                                webViewClient = android.webkit.WebViewClient()
                                webChromeClient = android.webkit.WebChromeClient()
                                // With a null base URL, relative links in the HTML have nothing to
                                // resolve against.
                                loadDataWithBaseURL(
                                        null,
                                        htmlContent.value,
                                        "text/html",
                                        "UTF-8",
                                        null
                                )
                            }
                        }
}
