/*
 * One user's stats, which may be null, session briefs and total communication duration.
 */
package com.raltero.app.viewmodel

data class UserDetail(
    val userInfo: UserStat?,
    val sessions: List<SessionBrief>,
    val totalCommDuration: Int
)
