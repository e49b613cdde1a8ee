/*
 * Holds one labeled customer's aggregate: voiceprint identity, an optional profile, recent
 * utterances, and a total utterance count kept apart from the recent list.
 */
package com.raltero.app.ui

import com.raltero.app.data.CustomerProfileMemory
import com.raltero.app.data.SpeakerUtterance
import com.raltero.app.data.VoiceprintInfo

// 客户跨会话记忆：声纹身份 × 客户画像 × 历史发言。纯数据模型，无 UI 耦合。

/** 一位已标注客户的聚合：声纹身份 + 客户画像（若有）+ 最近发言 + 发言总数。 */
data class CustomerMemoryRow(
    val voiceprint: VoiceprintInfo,
    val profile: CustomerProfileMemory?,
    val recent: List<SpeakerUtterance>,
    val totalCount: Int
) {
    /**
     * Spells out every field, labeling the voiceprint as vp.
     */
    override fun toString(): String =
        "CustomerMemoryRow(vp=" + voiceprint + ", profile=" + profile + ", recent=" + recent + ", totalCount=" + totalCount + ")"
}
