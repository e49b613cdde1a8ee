/*
 * Reports a failure with a message such as "HTTP 404" built from the response status.
 */
package com.raltero.app.ui

internal fun importVideoCourseHttpFailure(onComplete: (Boolean, String) -> Unit, response: okhttp3.Response) =
    onComplete(false, "HTTP ${response.code}")
