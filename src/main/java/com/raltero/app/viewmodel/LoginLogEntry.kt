/*
 * One login record: the user, the device, the app and OS versions, the login method, the IP
 * address and the creation time as text.
 */
package com.raltero.app.viewmodel

data class LoginLogEntry(
    val userId: String,
    val nickname: String,
    val phone: String,
    val deviceModel: String,
    val deviceSn: String,
    val appVersion: String,
    val osVersion: String,
    val loginMethod: String,
    val ipAddress: String,
    val createdAtStr: String
)
