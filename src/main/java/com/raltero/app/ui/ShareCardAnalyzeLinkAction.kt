/*
 * Click handler for a share card: a shared link goes to onAnalyzeLink, and a payload without a
 * link opens the document-analysis route instead.
 */
package com.raltero.app.ui

import com.raltero.app.SharePayload

internal class ShareCardAnalyzeLinkAction(
    private val payload: SharePayload,
    private val onNavigate: (String) -> Unit,
    private val onAnalyzeLink: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        val link: kotlin.String? = payload.link
        if (link != null) {
            onAnalyzeLink.invoke(link)
        } else {
            onNavigate.invoke("document-analysis")
        }
    }
}
