/*
 * Shows organisation-wide usage totals and one card per member, reading three view-model flows and
 * rendering them inside the shared OrgStatsFrame. Loading happens in two steps. The membership
 * state is refreshed once on entry. Member usage is fetched only once that state carries a
 * non-empty orgId.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.viewmodel.OrgViewModel

/**
 * 成员使用统计页（路由 org-usage-stats）：组织合计与每位成员的会话、时长、AI 调用和转写分钟。
 */
@Composable
fun OrgUsageStatsScreen(onBack: () -> Unit, viewModel: OrgViewModel = viewModel()) {
    val orgState = viewModel.membershipFlow.collectAsState()
    val stats = viewModel.memberUsageStatsFlow.collectAsState()
    val total = viewModel.usageTotalFlow.collectAsState()

    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.refreshOrgState() }
    // Keyed on orgId, so this effect runs again when the refresh changes the id; an empty id skips
    // the fetch.
    LaunchedEffect(orgState.value.orgId) {
        if (orgState.value.orgId.isNotEmpty()) viewModel.loadMemberUsageStats()
    }

    OrgStatsFrame({ OrgUsageStatsScreenLambda1() }, { OrgUsageStatsScreenLambda2() }, onBack) {
        item {
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text("使用汇总", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text("成员 ${total.value.memberCount} 人 · 会话 ${total.value.totalSessions} 次", fontSize = 13.sp)
                    Text(
                        "时长 ${total.value.totalDuration / 60} 分钟 · AI 调用 ${total.value.totalAiCalls} 次 · 转写 ${String.format("%.1f", total.value.totalAsrMinutes)} 分钟",
                        fontSize = 13.sp
                    )
                }
            }
        }
        if (stats.value.isEmpty()) {
            item { OrgUsageStatsScreenLambda4(this) }
        } else {
            // userId is the item key, so each member's card keeps its identity when the list
            // reorders. Keys must be unique within the list, because LazyColumn rejects duplicate
            // keys.
            items(stats.value, key = { it.userId }) { stat ->
                Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                    Column(Modifier.padding(12.dp)) {
                        Row {
                            // A blank nickname, including one made only of spaces, falls back to
                            // the phone number.
                            Text(stat.nickname.ifBlank { stat.phone }, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
                            // Only the exact role admin is labelled 管理员; every other role shows
                            // 成员.
                            Text(if (stat.role == "admin") "管理员" else "成员", fontSize = 11.sp)
                        }
                        Text(
                            "会话 ${stat.sessionCount} · 时长 ${stat.durationSeconds / 60} 分钟 · AI ${stat.aiCallCount} 次 · 活跃 ${stat.activeDays} 天",
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        item { OrgUsageStatsScreenLambda5(this) }
    }
}
