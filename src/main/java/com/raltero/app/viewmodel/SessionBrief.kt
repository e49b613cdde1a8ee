/*
 * Brief summary of one session, with its creation time already formatted as text.
 */
package com.raltero.app.viewmodel

data class SessionBrief(
    val sessionId: String,
    val sceneName: String,
    val status: String,
    val messageCount: Int,
    val durationSeconds: Int,
    val sessionType: String,
    val createdAtStr: String
)
