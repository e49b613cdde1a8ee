/*
 * Decodes a whole audio source through AudioDecoder, choosing the URL or Uri path by the "http"
 * prefix.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.DecodeResult

/** 根据 audioSource 类型选择解码方式 */
private fun unifyDecodeResult(audioSource: String, app: Application): DecodeResult? {
    // Exceptions are not caught here, so they reach the caller.
    return if (audioSource.startsWith("http")) {
        AudioDecoder.decodeUrl(app, audioSource)
    } else {
        val uri = Uri.parse(audioSource)
        AudioDecoder.decodeUri(app, uri, null, null)
    }
}
