/*
 * Reports a non-successful HTTP reply as failure, with the status code as message.
 */
package com.raltero.app.ui

import okhttp3.Response

@Suppress("unused")
internal suspend fun startVideoTranscribeHttpFailed(onComplete: (Boolean, String, String?) -> Unit, response: Response) =
    onComplete(false, "HTTP ${response.code}", null)
