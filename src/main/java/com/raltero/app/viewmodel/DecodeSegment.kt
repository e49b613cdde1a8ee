/*
 * Decodes one speaker segment's PCM from segStart to segEnd through AudioDecoder; any exception is
 * logged with the speaker id and returned as null.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.DecodeResult

/** 解码说话人分段的 PCM 数据 */
private fun decodeSegment(
    audioSource: String, segStart: Long, segEnd: Long,
    app: Application, speakerId: Int
): DecodeResult? {
    return try {
        // The "http" prefix also matches "https"; any other string is parsed as a Uri.
        if (audioSource.startsWith("http")) {
            AudioDecoder.decodeUrlSegment(audioSource, segStart, segEnd)
        } else {
            val uri = Uri.parse(audioSource)
            AudioDecoder.decodeUriSegment(app, uri, segStart, segEnd)
        }
    } catch (e: Exception) {
        AppLogger.log("unifySpeakersByVoiceprint: speaker=$speakerId decodeSegment exception: ${e.message}")
        null
    }
}
