/*
 * Reports an import failure with the response's status, e.g. "HTTP 404".
 */
package com.raltero.app.ui

import okhttp3.Response

internal fun reportImportHttpFailure(onComplete: (Boolean, String) -> Unit, response: Response) {
    onComplete(false, "HTTP ${response.code}")
}
