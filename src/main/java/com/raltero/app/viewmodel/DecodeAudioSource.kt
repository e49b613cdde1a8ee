/*
 * Decodes an audio source string into a nullable DecodeResult, routing it to URL or URI decoding
 * by its prefix.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.DecodeResult

/**
 * 解码音频源：以 "http" 开头的按 URL 解码，否则按 URI 解码。
 */
internal fun decodeAudioSource(audioSource: String, app: Application): DecodeResult? {
    // The prefix check is case-sensitive, so https also matches.
    return if (audioSource.startsWith("http")) {
        AudioDecoder.decodeUrl(app, audioSource)
    } else {
        val uri = Uri.parse(audioSource)
        AudioDecoder.decodeUri(app, uri, null, null)
    }
}
