package com.raltero.app.data

// ========== 权限体系模型 ==========

/**
 * 组织内的会话分享记录
 */
data class OrgShareItem(
    val shareId: String = "",
    val sessionId: String = "",
    val sharedBy: String = "",
    val sharerName: String = "",
    val sceneName: String = "",
    val durationSeconds: Int = 0,
    val messageCount: Int = 0,
    val shareType: String = "both",
    val createdAt: Long = 0L,
    val createdAtStr: String = "",
)
