/*
 * Turns a captcha data URL into an HTML page and loads it into the given WebView. SVG payloads,
 * whether base64 or UTF-8 text, are inlined into a transparent, zero-margin body. Any other URL,
 * or a failed decode, goes through buildImageHtml.
 */
package com.raltero.app.ui

import android.util.Base64
import android.webkit.WebView
import java.net.URLDecoder

internal class CaptchaHtmlLoader(private val dataUrl: String): (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        val html: String = when {
            // For base64 SVG, the prefix is cut off and the rest is decoded. A malformed payload
            // throws, and the catch falls back to buildImageHtml with the untouched URL.
            dataUrl.startsWith("data:image/svg+xml;base64,") -> {
                try {
                    val svgBase64 = dataUrl.substring("data:image/svg+xml;base64,".length)
                    val svgBytes = Base64.decode(svgBase64, Base64.DEFAULT)
                    val svgContent = String(svgBytes)
                    "<html><body style=\"margin:0;padding:0;background:transparent;\">$svgContent</body></html>"
                } catch (_: Exception) {
                    buildImageHtml(dataUrl)
                }
            }
            dataUrl.startsWith("data:image/svg+xml;utf8,") -> {
                try {
                    val svgContent = dataUrl.substring("data:image/svg+xml;utf8,".length).let {
                        // Percent-decoding runs only when a '%' is present, because URLDecoder
                        // also turns '+' into a space and would alter plain-text SVG.
                        if (it.contains("%")) URLDecoder.decode(it, "UTF-8") else it
                    }
                    "<html><body style=\"margin:0;padding:0;background:transparent;\">$svgContent</body></html>"
                } catch (_: Exception) {
                    buildImageHtml(dataUrl)
                }
            }
            else -> buildImageHtml(dataUrl)
        }
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
