/*
 * Reports failure with the server's message, or a default when the key is absent.
 */
package com.raltero.app.ui

import org.json.JSONObject

internal fun reportImportResponseMessage(onComplete: (Boolean, String) -> Unit, json: JSONObject) {
    val message = json.optString("message", "导入失败")
    onComplete(false, message)
}
