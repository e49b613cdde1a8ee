/*
 * Initializes the VoiceprintExtractor object with the given Application and returns nothing.
 */
package com.raltero.app.viewmodel

import android.app.Application
import com.raltero.app.engine.voiceprint.VoiceprintExtractor

/** 初始化 VoiceprintExtractor */
private fun prepareVoiceprintExtractor(app: Application) {
    VoiceprintExtractor.initialize(app)
}
