/*
 * Factory for a WebView that loads the course's zosUrl directly. JavaScript and DOM storage are
 * on, file access is off, and navigation stays in-view.
 */
package com.raltero.app.ui

import android.content.Context
import android.webkit.WebView

class CoursePlayWebView(private val course: CourseItem) : (Context) -> WebView {

    override fun invoke(ctx: Context): WebView {
                            return android.webkit.WebView(ctx).apply {
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                settings.allowFileAccess = false
                                webViewClient = android.webkit.WebViewClient()
                                webChromeClient = android.webkit.WebChromeClient()
                                // zosUrl is read only at creation, and the call does not check it
                                // for emptiness.
                                loadUrl(course.zosUrl)
                            }
                        }
}
