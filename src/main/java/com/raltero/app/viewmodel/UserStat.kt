/*
 * Per-user activity: member level, last login, login count, TTS playback seconds, communication
 * duration and session count.
 */
package com.raltero.app.viewmodel

data class UserStat(
    val userId: String,
    val nickname: String,
    val phone: String,
    val memberLevel: String,
    val lastLoginAtStr: String,
    val loginCount: Int,
    val ttsPlaybackSeconds: Int,
    val totalCommDuration: Int,
    val sessionCount: Int
)
