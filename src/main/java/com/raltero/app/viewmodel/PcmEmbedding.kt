/*
 * Passes raw PCM bytes to VoiceprintExtractor and returns its embedding, or null.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.voiceprint.VoiceprintExtractor

/** 从 PCM 数据提取声纹 embedding */
private fun pcmEmbedding(pcm: ByteArray): FloatArray? {
    return VoiceprintExtractor.extractEmbedding(pcm)
}
