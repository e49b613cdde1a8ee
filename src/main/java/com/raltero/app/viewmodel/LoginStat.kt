/*
 * Per-user login summary with its count, user details, last login and device.
 */
package com.raltero.app.viewmodel

data class LoginStat(
    val loginCount: Int,
    val userId: String,
    val nickname: String,
    val phone: String,
    val lastLogin: String,
    val deviceModel: String,
    val deviceSn: String
)
