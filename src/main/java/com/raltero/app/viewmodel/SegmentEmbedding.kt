package com.raltero.app.viewmodel

import com.raltero.app.engine.DecodeResult
import com.raltero.app.engine.voiceprint.VoiceprintExtractor

/** 从分段 PCM 提取声纹 embedding */
private fun segmentEmbedding(segDecode: DecodeResult): FloatArray? {
    // Only pcmBytes is passed; other DecodeResult fields are not used.
    return VoiceprintExtractor.extractEmbedding(segDecode.pcmBytes)
}
