/*
 * Click handler: a shared URI goes to onImportKbFile with its MIME type and source name, either of
 * which may be null; without a URI it navigates to knowledge-base.
 */
package com.raltero.app.ui

import android.net.Uri
import com.raltero.app.SharePayload

internal class ShareCardKnowledgeFileAction(
    private val payload: SharePayload,
    private val onNavigate: (String) -> Unit,
    private val onImportKbFile: (Uri, String?, String?) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        val uri: Uri? = payload.uri
        if (uri != null) {
            onImportKbFile.invoke(uri, payload.mimeType, payload.sourceName)
        } else {
            onNavigate.invoke("knowledge-base")
        }
    }
}
