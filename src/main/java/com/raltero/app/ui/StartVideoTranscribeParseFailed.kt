/*
 * Reports an unparseable transcription reply as failure with a fixed message and no payload.
 */
package com.raltero.app.ui

@Suppress("unused")
internal suspend fun startVideoTranscribeParseFailed(onComplete: (Boolean, String, String?) -> Unit) =
    onComplete(false, "解析响应失败", null)
