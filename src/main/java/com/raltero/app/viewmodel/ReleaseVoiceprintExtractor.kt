package com.raltero.app.viewmodel

import com.raltero.app.engine.voiceprint.VoiceprintExtractor

/**
 * 释放声纹提取资源（委托给 [VoiceprintExtractor.release]）。
 */
internal fun releaseVoiceprintExtractor() {
    // No instance is held here; release acts on state kept by VoiceprintExtractor itself.
    // Counterpart of prepareVoiceprintExtractor; call it once embedding extraction is done.
    VoiceprintExtractor.release()
}
