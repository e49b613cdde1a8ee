/*
 * Click handler that passes the shared link to onImportKbUrl, or navigates to the knowledge-base
 * route when the payload carries no link.
 */
package com.raltero.app.ui

import com.raltero.app.SharePayload

internal class ShareCardKnowledgeUrlAction(
    private val payload: SharePayload,
    private val onNavigate: (String) -> Unit,
    private val onImportKbUrl: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        val link: kotlin.String? = payload.link
        if (link != null) {
            onImportKbUrl.invoke(link)
        } else {
            onNavigate.invoke("knowledge-base")
        }
    }
}
