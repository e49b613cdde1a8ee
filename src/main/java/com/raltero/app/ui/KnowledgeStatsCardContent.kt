/*
 * Shows three counts side by side, each drawn by StatItem with its own label and icon, spread
 * evenly across the full width.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.School
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 统计摘要卡片
 */
@Composable
internal fun KnowledgeStatsCard(
    totalCount: Int,
    myOpinionCount: Int,
    learningCount: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // The order of these three calls sets their left-to-right order. Each count is passed on
        // as given, with no formatting here.
        StatItem(totalCount, "总条目", Icons.Filled.Folder)
        StatItem(myOpinionCount, "我的观点", Icons.Filled.Person)
        StatItem(learningCount, "学习内容", Icons.Filled.School)
    }
}
