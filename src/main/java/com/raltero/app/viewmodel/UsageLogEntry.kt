/*
 * One usage-log row: who used which feature, with device, app version, IP address and a
 * preformatted time.
 */
package com.raltero.app.viewmodel

data class UsageLogEntry(
    val userId: String,
    val nickname: String,
    val phone: String,
    val feature: String,
    val detail: String,
    val deviceModel: String,
    val deviceSn: String,
    val appVersion: String,
    val ipAddress: String,
    val createdAtStr: String
)
