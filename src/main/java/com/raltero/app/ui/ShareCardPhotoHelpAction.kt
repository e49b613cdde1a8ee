/*
 * Click handler that always navigates to the photo-help route.
 */
package com.raltero.app.ui

internal class ShareCardPhotoHelpAction(
    private val onNavigate: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onNavigate.invoke("photo-help")
    }
}
