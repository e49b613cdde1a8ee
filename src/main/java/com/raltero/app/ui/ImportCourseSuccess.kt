/*
 * Reports a successful import with true and a fixed success message.
 */
package com.raltero.app.ui

internal fun reportImportSuccess(onComplete: (Boolean, String) -> Unit) {
    onComplete(true, "导入成功")
}
