/*
 * Click handler that always navigates to the pdf-to-word route.
 */
package com.raltero.app.ui

internal class ShareCardPdfToWordAction(
    private val onNavigate: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onNavigate.invoke("pdf-to-word")
    }
}
