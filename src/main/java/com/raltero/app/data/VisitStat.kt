package com.raltero.app.data

/** 访问统计模型 */
data class VisitStat(
    val orgId: String = "",
    val orgName: String = "",
    val department: String = "",
    val totalVisits: Int = 0,
    val practiceVisits: Int = 0,
    val normalVisits: Int = 0,
    val avgDuration: Int = 0,
    val excellentVisits: Int = 0,
    val visitorCount: Int = 0,
)
