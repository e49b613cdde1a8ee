package com.raltero.app.ui

/** 声纹对列表项的 key：两个声纹 id 以 "_" 连接 */
internal object VoiceprintPairKey : (VoiceprintPair) -> Any {
    /**
     * Order matters here: the pairs (a, b) and (b, a) produce different keys.
     */
    override fun invoke(it: VoiceprintPair): Any = "${it.voiceprintA.id}_${it.voiceprintB.id}"
}
