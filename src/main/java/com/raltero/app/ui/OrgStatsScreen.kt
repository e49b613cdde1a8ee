/*
 * Draws the statistics page for one org path and provides the frame and small blocks that other
 * stats pages reuse. OrgStatsScreen collects four view-model flows and starts a load for the path.
 * It then derives overview totals from the per-entry visit stats and fills OrgStatsFrame's lazy
 * list in order: an overview card, the visit statistics, the AI analysis trigger and result, and
 * the subordinates' visit records. Each flow emission recomposes the screen and rebuilds the list
 * from the latest values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.viewmodel.OrgViewModel

/**
 * 统计分析页（路由 org-stats/{orgPath}）：管辖范围内的拜访概览、部门统计、AI 分析与拜访记录。
 */
@Composable
fun OrgStatsScreen(orgPath: String, onBack: () -> Unit, viewModel: OrgViewModel = viewModel()) {
    val stats = viewModel.visitStatsFlow.collectAsState()
    val visits = viewModel.subordinateVisitsFlow.collectAsState()
    val aiAnalysis = viewModel.aiAnalysisFlow.collectAsState()
    val loading = viewModel.loadingFlow.collectAsState()

    // Keyed on orgPath, so the load runs on entry and again whenever the path changes; a change
    // cancels the previous run first.
    LaunchedEffect(orgPath) { loadOrgStats(viewModel, orgPath) }

    val totalVisits = stats.value.sumOf { it.totalVisits }
    val totalPeople = stats.value.sumOf { it.visitorCount }
    // The rate is the sum of excellent visits over the sum of all visits, e.g. 9 of 30 gives 0.3.
    // With no visits it is 0, which avoids dividing by zero.
    val excellentRate = if (totalVisits > 0) stats.value.sumOf { it.excellentVisits }.toFloat() / totalVisits else 0f

    OrgStatsFrame({ OrgStatsScreenLambda1() }, { OrgStatsScreenLambda2() }, onBack) {
        item {
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text("拜访概览", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text("管辖范围：" + orgPath, fontSize = 11.sp, maxLines = 2)
                    Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                        OverviewStat("总拜访", totalVisits.toString(), "次")
                        OverviewStat("拜访人数", totalPeople.toString(), "人")
                        // Formatted with no decimals, so a rate of 0.3 shows as 30%.
                        OverviewStat("优秀率", String.format("%.0f", excellentRate * 100), "%")
                    }
                }
            }
        }
        item { OrgStatsScreenLambda3(this) }
        // An empty stats list adds a single placeholder item in place of the rows.
        if (stats.value.isEmpty()) {
            item { OrgStatsScreenLambda4(this) }
        } else {
            // Rows are addressed by index into the current stats list; with no key given, each
            // row's identity follows its position.
            items(stats.value.size) { VisitStatItems(stats.value).invoke(this, it) }
        }
        item { OrgStatsScreenLambda5(this) }
        // The analysis item receives the loading and analysis State objects themselves rather than
        // their values, so it can react when they change.
        item { OrgStatsAnalysisItem(viewModel, orgPath, loading, aiAnalysis).invoke(this) }
        // Captured in a local val so that the smart cast to non-null holds inside the item lambda.
        val analysis = aiAnalysis.value
        if (analysis != null) {
            item { OrgAiAnalysisItem(analysis).invoke(this) }
        }
        item { SubordinateVisitsHeader(visits).invoke(this) }
        if (visits.value.isEmpty()) {
            item { OrgStatsScreenLambda6(this) }
        } else {
            // Records are listed without keys, so when the list changes the rows are matched by
            // position.
            items(visits.value) { record -> VisitRecordItem(record) }
        }
        item { OrgStatsScreenLambda7(this) }
    }
}

/** Frame of the organisation stats pages: top bar with back, then the list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OrgStatsFrame(title: @Composable () -> Unit, backIcon: @Composable () -> Unit, onBack: () -> Unit, content: LazyListScope.() -> Unit) {
    // The Scaffold's inner padding is applied before the 16 dp side padding, so the list starts
    // below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = onBack, content = backIcon)
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content
        )
    }
}

@Composable
private fun OverviewStat(label: String, value: String, unit: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Value and unit are joined without a space, e.g. 12 and 次 become 12次.
        Text(value + unit, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, fontSize = 11.sp)
    }
}

/** Section heading of the stats lists: optional icon and title. */
@Composable
internal fun sectionTitle(title: String, icon: ImageVector?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With a null icon the row holds only the title, with no leading spacer.
        if (icon != null) {
            Icon(icon, null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(6.dp))
        }
        Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

/** Empty-state card of a stats list. */
@Composable
internal fun emptyHint(text: String) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Text(text, modifier = Modifier.padding(16.dp), fontSize = 13.sp)
    }
}
