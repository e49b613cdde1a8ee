/*
 * Click handler that always navigates to the document-analysis route.
 */
package com.raltero.app.ui

internal class ShareCardDocumentAnalysisAction(
    private val onNavigate: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onNavigate.invoke("document-analysis")
    }
}
