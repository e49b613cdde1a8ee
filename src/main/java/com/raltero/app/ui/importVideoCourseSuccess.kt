/*
 * Reports success to the callback with true and a fixed success message.
 */
package com.raltero.app.ui

internal fun importVideoCourseSuccess(onComplete: (Boolean, String) -> Unit) =
    onComplete(true, "导入成功")
