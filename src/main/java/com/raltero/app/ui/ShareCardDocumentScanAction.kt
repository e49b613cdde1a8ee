/*
 * Click handler that always navigates to the document-scan route.
 */
package com.raltero.app.ui

internal class ShareCardDocumentScanAction(
    private val onNavigate: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onNavigate.invoke("document-scan")
    }
}
