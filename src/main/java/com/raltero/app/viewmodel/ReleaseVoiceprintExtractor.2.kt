package com.raltero.app.viewmodel

import com.raltero.app.engine.voiceprint.VoiceprintExtractor

/** 释放 VoiceprintExtractor 资源 */
private fun releaseVoiceprintExtractor() {
    // Counterpart of prepareVoiceprintExtractor; call it once embedding extraction is done.
    VoiceprintExtractor.release()
}
