/*
 * Holds the four overview totals and the duration formatter so that OverviewCard can be called as
 * an object with no arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 总览数据卡：4列统计 */
class OverviewCardContent2(private val totalUsers: Int, private val totalTtsSeconds: Int, private val totalCommSeconds: Int, private val totalSessions: Int, private val formatDuration: (Int) -> String) {
    @Composable
    operator fun invoke() {
        OverviewCard(totalUsers, totalTtsSeconds, totalCommSeconds, totalSessions, formatDuration)
    }
}
