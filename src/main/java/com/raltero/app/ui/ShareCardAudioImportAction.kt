/*
 * Click handler that always navigates to the audio-import route.
 */
package com.raltero.app.ui

internal class ShareCardAudioImportAction(
    private val onNavigate: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onNavigate.invoke("audio-import")
    }
}
