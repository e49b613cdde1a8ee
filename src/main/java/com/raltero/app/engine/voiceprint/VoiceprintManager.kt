package com.raltero.app.engine.voiceprint

/**
 * The defaults that matchVoiceprint, matchAllVoiceprints and registerOrUpdateVoiceprint take: the
 * match threshold (the same 0.55 that VoiceprintDiscovery reads as the admin default) and the
 * version label of the CAM++ embeddings it stores.
 */
object VoiceprintManager {
    const val DEFAULT_THRESHOLD = 0.55f
    const val EMBEDDING_VERSION = "campp_v1"
}
