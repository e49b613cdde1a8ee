/*
 * Click handler with the same logic as ShareCardOfficeDocAction: a shared URI goes to
 * onAnalyzeOfficeDoc, otherwise it navigates to the document-analysis route.
 */
package com.raltero.app.ui

import android.net.Uri
import com.raltero.app.SharePayload

internal class ShareCardOfficeDocFallbackAction(
    private val payload: SharePayload,
    private val onNavigate: (String) -> Unit,
    private val onAnalyzeOfficeDoc: (Uri) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        val uri: Uri? = payload.uri
        if (uri != null) {
            onAnalyzeOfficeDoc.invoke(uri)
        } else {
            onNavigate.invoke("document-analysis")
        }
    }
}
