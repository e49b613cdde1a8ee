package com.raltero.app.data

/** 部门排名：拜访次数、平均评分、优秀率 */
data class DeptRanking(
    val department: String = "",
    val visitCount: Int = 0,
    val avgScore: Int = 0,
    val excellentRate: Float = 0f
)
