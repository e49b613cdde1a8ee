package com.raltero.app.data

/**
 * 受访者信息；报告与报告版本里以 JSON 文本存储（InfoConverter）
 */
data class RespondentInfo(
    val name: String = "",
    val phone: String = "",
    val address: String = "",
    val age: String = "",
    val position: String = "",
    val gender: String = "",
    val department: String = ""
)
