/*
 * Reports an import failure with false and a fixed parse-error message.
 */
package com.raltero.app.ui

internal fun reportImportParseFailure(onComplete: (Boolean, String) -> Unit) {
    onComplete(false, "解析响应失败")
}
