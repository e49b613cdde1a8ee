/*
 * Click handler that copies the payload's link, null included, into SharedUiState.pendingPdfLink
 * and then navigates to the pdf-to-word route.
 */
package com.raltero.app.ui

import com.raltero.app.SharedUiState
import com.raltero.app.SharePayload

internal class ShareCardPdfSlotAction(
    private val payload: SharePayload,
    private val onNavigate: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        SharedUiState.pendingPdfLink.value = payload.link
        onNavigate.invoke("pdf-to-word")
    }
}
