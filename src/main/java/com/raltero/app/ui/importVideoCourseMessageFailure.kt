/*
 * Reports a failure with the server's message field, falling back to a default text.
 */
package com.raltero.app.ui

internal fun importVideoCourseMessageFailure(onComplete: (Boolean, String) -> Unit, jsonResponse: org.json.JSONObject) =
    onComplete(false, jsonResponse.optString("message", "导入失败"))
