/*
 * Reports a rejected transcription request as failure, using the response's message field or a
 * default text.
 */
package com.raltero.app.ui

import org.json.JSONObject

@Suppress("unused")
internal suspend fun startVideoTranscribeFailed(onComplete: (Boolean, String, String?) -> Unit, jsonResponse: JSONObject) {
    val msg = jsonResponse.optString("message", "转写失败")
    onComplete(false, msg, null)
}
