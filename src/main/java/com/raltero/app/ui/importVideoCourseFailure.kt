/*
 * Calls the callback on the current thread with false and the exception message, or a default
 * text.
 */
package com.raltero.app.ui

internal suspend fun importVideoCourseFailure(onComplete: (Boolean, String) -> Unit, e: Exception) {
    onComplete(false, e.message ?: "导入失败")
}
