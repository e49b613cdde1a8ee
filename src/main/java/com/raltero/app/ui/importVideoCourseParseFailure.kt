/*
 * Reports a failure with a fixed message that says the response could not be parsed.
 */
package com.raltero.app.ui

internal fun importVideoCourseParseFailure(onComplete: (Boolean, String) -> Unit) =
    onComplete(false, "解析响应失败")
