/*
 * Passes raw PCM bytes to VoiceprintExtractor and returns its embedding, or null, unchanged.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.voiceprint.VoiceprintExtractor

/**
 * 提取音频的声纹 embedding。
 * 委托给 [VoiceprintExtractor.extractEmbedding]。
 */
internal fun extractVoiceprintEmbedding(pcm: ByteArray): FloatArray? {
    return VoiceprintExtractor.extractEmbedding(pcm)
}
