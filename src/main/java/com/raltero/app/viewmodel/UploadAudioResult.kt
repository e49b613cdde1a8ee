/*
 * Exposes an upload of the chosen audio that returns a Result of String.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri

suspend fun AudioImportViewModel.uploadAudioResult(
    app: Application, uri: Uri
): Result<String> {
    return uploadAudioForXingchen(app, uri)
}
