/*
 * Forwards success with the given status, transcript and analysis to onComplete unchanged.
 */
package com.raltero.app.ui

fun reportTranscribeSuccess(
    onComplete: (Boolean, String, String?, String?) -> Unit,
    status: String,
    transcript: String?,
    analysis: String?
) {
    onComplete.invoke(true, status, transcript, analysis)
}
