/*
 * Wraps the four-figure overview body in a full-width card with 12dp rounded corners. Every total
 * and the fmt formatter pass straight through to OverviewCardContent1, which draws into the card's
 * scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 总览数据卡：4列统计. The card around the body (OverviewCardContent1). */
@Composable
internal fun OverviewCard(totalUsers: Int, totalTtsSec: Int, totalCommSec: Int, totalSessions: Int, fmt: (Int) -> String) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // OverviewCardContent1 takes its arguments in a different order from this function: fmt
        // comes second, after totalUsers.
        OverviewCardContent1(totalUsers, fmt, totalTtsSec, totalCommSec, totalSessions).invoke(this)
    }
}
