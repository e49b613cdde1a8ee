package com.raltero.app.data

/** 访问记录模型 */
data class VisitRecord(
    val sessionId: String = "",
    val creatorId: String = "",
    val creatorName: String = "",
    val orgId: String = "",
    val orgName: String = "",
    val department: String = "",
    val sceneName: String = "",
    val sessionType: String = "normal",
    val status: String = "active",
    val durationSeconds: Int = 0,
    val messageCount: Int = 0,
    val createdAt: Long = 0L,
    val createdAtStr: String = "",
    val isExcellent: Boolean = false,
    val reviewScore: Int = 0,
)
