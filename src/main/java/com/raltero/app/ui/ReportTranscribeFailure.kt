/*
 * Passes failure, the response's message or a default, and two nulls to onComplete.
 */
package com.raltero.app.ui

import org.json.JSONObject

fun reportTranscribeFailure(
    onComplete: (Boolean, String, String?, String?) -> Unit,
    jsonResponse: JSONObject
) {
    val msg = jsonResponse.optString("message", "查询失败")
    onComplete.invoke(false, msg, null, null)
}
