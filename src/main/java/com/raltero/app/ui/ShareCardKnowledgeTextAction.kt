/*
 * Click handler that passes the shared text to onImportKbText, or navigates to the knowledge-base
 * route when the payload carries no text.
 */
package com.raltero.app.ui

import com.raltero.app.SharePayload

internal class ShareCardKnowledgeTextAction(
    private val payload: SharePayload,
    private val onNavigate: (String) -> Unit,
    private val onImportKbText: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        val text: kotlin.String? = payload.text
        if (text != null) {
            onImportKbText.invoke(text)
        } else {
            onNavigate.invoke("knowledge-base")
        }
    }
}
