/*
 * Draws the API log statistics and the log entries as Material cards. The overview card prints
 * totals, success rate and average duration from an ApiLogStats. One private card draws a title
 * and one line per map entry, and both distribution cards reuse it with different headings. Each
 * log entry card draws its content through LogEntryCardLambda1.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** 统计概览卡片 */
@Composable
internal fun StatsOverviewCard(stats: ApiLogStats) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("总调用 ${stats.totalCalls}  总Token ${stats.totalTokens}")
            // successRate is printed as stored, followed by a percent sign.
            Text("成功率 ${stats.successRate}%  平均耗时 ${stats.avgDurationMs}ms")
        }
    }
}

/** 分布卡片：标题加每项计数 */
@Composable
private fun DistributionCard(title: String, distribution: Map<String, Int>) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(title)
            // Entries are listed in the map's iteration order, one "name: count" line each.
            distribution.forEach { (name, count) -> Text("$name: $count") }
        }
    }
}

@Composable
internal fun ModelDistributionCard(distribution: Map<String, Int>) = DistributionCard("调用类型分布", distribution)

@Composable
internal fun ProviderDistributionCard(distribution: Map<String, Int>) = DistributionCard("提供商分布", distribution)

/** Green of a successful call's check mark in the API log card (LogEntryCardLambda1). */
internal val SuccessColor = Color(0xFF4CAF50)

/** 单条调用记录：卡片里是 LogEntryCardLambda1 的内容 */
@Composable
internal fun ApiLogEntryCard(log: ApiLogEntry) {
    // LogEntryCardLambda1 receives the card's ColumnScope through this.
    Card(Modifier.fillMaxWidth()) { LogEntryCardLambda1(log)(this) }
}
