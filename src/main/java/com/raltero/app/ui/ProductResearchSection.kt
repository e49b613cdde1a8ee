/*
 * Draws the AI product-research area and its result card. ProductResearchSection only wraps
 * ProductResearchCardContent in a card, forwarding the state and three callbacks.
 * ProductResearchContent switches the button label on the loading and result fields. The result
 * card keeps expanded, editing and draft text in remembered state, derives its summary and extra
 * lists from the result JSON once per result string, and passes onRevise to the editing helper.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.JsonParser
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel

/** 产品方案调研区（AI 扮演拜访人模式）：调研按钮、错误与结果卡片。 */
@Composable
internal fun ProductResearchSection(
    uiState: PracticeUiState,
    onResearchProduct: () -> Unit,
    onClearProductResearch: () -> Unit,
    onReviseProductResearch: (String) -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(top = 10.dp), shape = RoundedCornerShape(14.dp)) {
        ProductResearchCardContent(onResearchProduct, uiState, onClearProductResearch, onReviseProductResearch)
    }
}

/** 产品调研按钮的内容：调研中显示进度，已有结果时改为"重新调研"。 */
@Composable
internal fun RowScope.ProductResearchContent(uiState: PracticeUiState) {
    // Loading is checked first, so the spinner shows even when an older result already exists.
    if (uiState.productResearchLoading) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(8.dp))
        Text("AI调研产品方案中...", fontSize = 13.sp)
    } else {
        // Any non-null result, even an empty one, switches the label to the re-run text.
        Text(if (uiState.productResearchResult != null) "重新调研" else "AI调研产品方案", fontSize = 13.sp)
    }
}

/**
 * 调研结果卡片：标题行可展开/清除；展开后显示摘要与调研质量各项，可修正后交给 onRevise。
 */
@Composable
internal fun ResearchResultCard(result: String, onClear: () -> Unit, onRevise: (String) -> Unit) =
    researchResultCard("AI产品方案调研", result, onClear, onRevise)

/** The research result card under its title (the respondent research names its own). */
@Composable
internal fun researchResultCard(title: String, result: String, onClear: () -> Unit, onRevise: (String) -> Unit) {
    // One accent drives the title, both icon tints and the 6% alpha background.
    val accent = Color(0xFF00695C)
    // The card starts expanded. expanded and editing have no key, so they survive a new result
    // string, while the draft, summary and extras are rebuilt from it.
    val expanded = remember { mutableStateOf(true) }
    val editing = remember { mutableStateOf(false) }
    // Keyed on result, so a new result replaces the draft and drops any unsaved edits.
    val editedText = remember(result) { mutableStateOf(result) }
    val summary = remember(result) {
        // Reads "summary" from the JSON object. If the field is missing, the whole result string
        // is shown. Any failure, such as text that is not JSON or not an object, also falls back
        // to the raw string.
        try { JsonParser.parseString(result).asJsonObject.get("summary")?.asString ?: result } catch (e: Exception) { result }
    }
    // includeCompetitive = true requests the competitive list too; the parse is cached per result
    // string.
    val extras = remember(result) { PracticeViewModel.parseResearchExtras(result, includeCompetitive = true) }
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), color = accent.copy(alpha = 0.06f)) {
        Column(Modifier.padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, color = accent, fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                IconButton(onClick = { expanded.value = !expanded.value }, modifier = Modifier.size(28.dp)) {
                    ResearchResultCardIcon(accent, expanded)
                }
                IconButton(onClick = onClear, modifier = Modifier.size(28.dp)) {
                    Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(16.dp), tint = accent)
                }
            }
            // The body shows only when expanded and not editing. Entering edit mode hides the
            // summary and lists.
            if (expanded.value && !editing.value) {
                Text(summary, fontSize = 12.sp)
                // A completeness of 0 or less hides the line; otherwise it reads as n/100, for
                // example 85/100.
                if (extras.completeness > 0) ResearchField("调研完备度", "${extras.completeness}/100", accent)
                // The lists appear in this fixed order. Each is skipped when empty, and its
                // elements are shown via toString.
                listOf(
                    "待补充信息" to extras.missingInfo, "建议向客户澄清" to extras.clarifying, "信息来源" to extras.sources,
                    "合规提示" to extras.compliance, "竞品对比" to extras.competitive,
                ).forEach { (label, values) ->
                    if (values.isNotEmpty()) ResearchList(label, values.map { it.toString() }, accent)
                }
                Spacer(Modifier.height(4.dp))
                // Sets editing, which hides the body above and shows the editor below.
                TextButton(onClick = { editing.value = true }) { ResearchResultCardEditLabel(accent) }
            }
            // The editor depends only on editing, not on expanded, so collapsing the card while
            // editing leaves the editor visible. The helper gets the same editing state object.
            if (editing.value) ResearchResultCardLambda(accent, editedText, onRevise, editing)()
        }
    }
}
