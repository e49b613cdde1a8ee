/*
 * Builds the items that the student-growth tabs put into their lazy lists, as an error row, a
 * callable entry-card item and LazyListScope extensions. None of them hold state of their own.
 * Field texts, flags and lists all arrive as parameters, and every edit or click goes back out
 * through a callback or a StudentGrowthViewModel call. What is drawn therefore changes only when
 * the caller passes new values on the next composition. The profile items expect weekStart as
 * epoch milliseconds, because they count logs in the seven days after it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.data.StudentGrowthPlan
import com.raltero.app.engine.innovation.StudentGrowthAdvisor
import com.raltero.app.viewmodel.StudentGrowthViewModel

// The list items of the three student-growth tabs (点滴记录, 学霸画像, 培养教练) and the small parts of
// its bars, as the screen's pieces show them.

@Composable
internal fun ZytErrorBanner(message: String, onRetry: () -> Unit, onDismiss: () -> Unit) {
    // The banner holds no state, so it stays visible until the caller stops composing it. Both
    // buttons only forward the click to onRetry or onDismiss.
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the message whatever width the two buttons leave, so a long message
        // wraps instead of pushing 重试 and 关闭 out of the row.
        Text(message, fontSize = 13.sp, modifier = Modifier.weight(1f))
        TextButton(onClick = onRetry) { Text("重试", fontSize = 12.sp) }
        TextButton(onClick = onDismiss) { Text("关闭", fontSize = 12.sp) }
    }
}

// The 点滴记录 tab's entry card (type chips, subject and grade fields, 拍照 / 相册), the first item of
// GrowthLogTabList.
internal class GrowthLogTabHeaderItem(
    private val captureType: String,
    private val subjectCode: String,
    private val onSubjectChange: (String) -> Unit,
    private val grade: String,
    private val onGradeChange: (String) -> Unit,
    private val analyzing: Boolean,
    private val onTypeChange: (String) -> Unit,
    private val onTakePhoto: () -> Unit,
    private val onPickGallery: () -> Unit,
) {
    /**
     * Called with the hosting item's scope, which the body does not use. Subject, grade and type
     * are shown exactly as passed in, so a typed character appears only after the caller feeds it
     * back through the constructor.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Each chip is selected when its key equals captureType, and tapping it
                    // reports that key to onTypeChange. The row scrolls sideways, so every entry
                    // of growthTypes fits however many there are.
                    growthTypes.forEach { (key, label) -> TypeChip(key, label, captureType == key) { onTypeChange(key) } }
                }
                OutlinedTextField(subjectCode, onSubjectChange, Modifier.fillMaxWidth(), label = StudentGrowthScreenLambda8, singleLine = true)
                OutlinedTextField(grade, onGradeChange, Modifier.fillMaxWidth(), label = StudentGrowthScreenLambda9, singleLine = true)
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Both capture buttons are disabled while analyzing is true, so a new photo or
                    // gallery pick cannot be started from here until the flag clears. The progress
                    // bar below shows on the same flag.
                    Button(onClick = onTakePhoto, enabled = !analyzing, modifier = Modifier.weight(1f)) { StudentGrowthLambda10() }
                    OutlinedButton(onClick = onPickGallery, enabled = !analyzing, modifier = Modifier.weight(1f)) { StudentGrowthScreenLambda11.content(this) }
                }
                if (analyzing) LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Adds the profile tab's items in a fixed order: the week switcher, the loading bar, the
 * empty-state item, the radar card, then one card per dimension. weekStart only labels the header
 * and bounds the log count. The arrow buttons hand the week change to actions built on the view
 * model.
 */
internal fun LazyListScope.growthProfileItems(
    logs: List<StudentGrowthLog>,
    viewModel: StudentGrowthViewModel,
    weekStart: Long,
    dimensions: List<StudentGrowthDimension>,
    prevDimensions: List<StudentGrowthDimension>,
    loading: Boolean,
) {
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = GrowthProfileTabWeekBackAction(viewModel), content = StudentGrowthScreenLambda17.content)
            Text("本周画像 · " + StudentGrowthAdvisor.formatWeek(weekStart), fontSize = 14.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f))
            IconButton(onClick = GrowthProfileTabWeekForwardAction(viewModel), content = StudentGrowthScreenLambda18.content)
        }
    }
    if (loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
    // The empty-state item needs both no dimensions and no load in progress, so it never shows at
    // the same time as the loading bar.
    if (dimensions.isEmpty() && !loading) {
        item(content = StudentGrowthScreenLambda20.content)
    }
    // The radar draw (RadarChartDrawLambda) under its card's heading
    if (dimensions.isNotEmpty()) item {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("七维能力雷达", fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Canvas(Modifier.fillMaxWidth().height(260.dp), onDraw = RadarChartDrawLambda(dimensions))
            }
        }
    }
    // Cards are keyed by dimension name. Last week's score is found by matching that same name and
    // is left out when the previous list has no such dimension.
    items(dimensions, key = { it.dimension }) { dim ->
        val prev = prevDimensions.firstOrNull { it.dimension == dim.dimension }
        Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(StudentGrowthAdvisor.dimensionLabels[dim.dimension] ?: dim.dimension, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(8.dp))
                Text("${dim.score} 分", fontSize = 13.sp)
                if (prev != null) Text("（上周 ${prev.score}）", fontSize = 11.sp)
                Spacer(Modifier.weight(1f))
                // The week is half-open, from weekStart up to weekStart + 604,800,000 ms; 7L keeps
                // that product in Long. A log created exactly seven days after weekStart belongs
                // to the next week. The count covers all logs in the window, so every dimension
                // card shows the same number.
                Text("${dim.evidenceCount} 条证据 / ${logs.count { it.createdAt >= weekStart && it.createdAt < weekStart + 7L * 24 * 60 * 60 * 1000 }} 条记录", fontSize = 11.sp)
            }
        }
    }
}

/**
 * Adds the coach tab: the advice card, one card per plan keyed by id, and a final item that is
 * always appended. Generating advice and changing plans are view model calls. The advice text, the
 * generating flag and the plans come back in as parameters.
 */
internal fun LazyListScope.coachTabItems(
    viewModel: StudentGrowthViewModel,
    plans: List<StudentGrowthPlan>,
    adviceText: String,
    generatingAdvice: Boolean,
    weekStart: Long,
) {
    item {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("本周培养建议 · " + StudentGrowthAdvisor.formatWeek(weekStart), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                if (adviceText.isNotBlank()) Text(adviceText, fontSize = 13.sp)
                // Disabled while generatingAdvice is true. The label reads 生成培养建议 while the advice
                // text is blank, whitespace included, and 重新生成 once some text is shown.
                Button(onClick = GrowthCoachRetry(viewModel), enabled = !generatingAdvice) {
                    Text(if (adviceText.isBlank()) "生成培养建议" else "重新生成", fontSize = 13.sp)
                }
            }
        }
    }
    items(plans, key = { it.id }) { plan ->
        Card(Modifier.fillMaxWidth(),
            colors = if (plan.done) CardDefaults.cardColors(containerColor = forestTone().copy(alpha = 0.08f)) else CardDefaults.cardColors()) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The box shows plan.done as given and passes the new value with the plan id
                    // to setPlanDone. It therefore flips only once the caller passes a plans list
                    // with the updated flag.
                    Checkbox(plan.done, { viewModel.setPlanDone(plan.id, it) })
                    Text(plan.title, fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    TextButton(onClick = { viewModel.deletePlan(plan.id) }) { Text("移除", color = proseColor(), fontSize = 11.sp) }
                }
                // Each optional line is dropped when blank, so a plan that has only a title shows
                // just the title row.
                if (plan.action.isNotBlank()) Text(plan.action, fontSize = 12.sp)
                if (plan.parentScript.isNotBlank()) Text("「${plan.parentScript}」", fontSize = 12.sp, color = proseColor())
                if (plan.checkCriteria.isNotBlank()) Text("检查：${plan.checkCriteria}", fontSize = 11.sp, color = roseTone())
            }
        }
    }
    item(content = StudentGrowthScreenLambda23)
}
