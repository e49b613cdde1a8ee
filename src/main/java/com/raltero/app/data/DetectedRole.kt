package com.raltero.app.data

/** 检测到的角色 */
data class DetectedRole(val role: String = "", val label: String = "")
