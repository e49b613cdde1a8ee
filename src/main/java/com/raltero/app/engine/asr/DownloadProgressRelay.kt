/*
 * Tags each progress percentage with the model type before passing it on; does nothing when no
 * callback is set.
 */
package com.raltero.app.engine.asr

internal class DownloadProgressRelay(
    private val progressCallback: ((String, Int) -> Unit)?,
    private val type: String,
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        progressCallback?.invoke(type, progress)
    }
}
