/*
 * Renders the assistant card body as one padded column in this order: an advice header with a
 * refresh button, a brief/detailed chip pair, the advice area, a divider, then a question row
 * followed by its loading line and answer. The caller supplies all state as MutableState objects.
 * The click handlers built here receive those same objects and write to them from coroutines
 * launched on scope, and each write recomposes this body. briefMode feeds both the advice path and
 * the question path, so the chip choice also sets the mode of the next answer request.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.AiEngine
import kotlinx.coroutines.CoroutineScope

/**
 * AiAssistantPanel 的 Card 内容（ColumnScope）。
 * 含顾问建议区（标题 + 刷新按钮、简洁/详细切换、建议文本）与问答区（输入框 + 提问按钮、回答）。
 */
class AiAssistantPanelCardContent(
    private val buildContext: () -> String,
    private val scope: CoroutineScope,
    private val aiEngine: AiEngine,
    private val scene: String,
    private val extraHint: String,
    private val advice: MutableState<String>,
    private val adviceLoading: MutableState<Boolean>,
    private val briefMode: MutableState<Boolean>,
    private val qaInput: MutableState<String>,
    private val answerLoading: MutableState<Boolean>,
    private val answer: MutableState<String>
) {
    /**
     * The opt-in covers the experimental Material3 APIs used in this body. invoke must run inside
     * composition, and every recomposition rebuilds the click handlers below from the current
     * state objects.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.AutoAwesome,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "AI 助手建议",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The weight takes all width left in the row, which pushes the refresh button to
                // the right edge.
                Spacer(Modifier.weight(1f))
                // Refresh is enabled only when no advice load is running and buildContext()
                // returns non-blank text. buildContext is therefore called on every recomposition
                // just to decide this.
                TextButton(
                    onClick = AdviceLaunchAction(scope, buildContext, aiEngine, scene, extraHint, advice, adviceLoading, briefMode),
                    enabled = !adviceLoading.value && buildContext().isNotBlank()
                ) {
                    Text("刷新")
                }
            }

            // 简洁 / 详细 两种建议模式切换，加载中不可切换
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The two chips use briefMode and its negation, so exactly one is always shown as
                // selected. Clicking the selected chip does nothing, because each handler acts
                // only when the mode would change.
                FilterChip(
                    selected = briefMode.value,
                    onClick = BriefModeOnAction(scope, briefMode, buildContext, aiEngine, scene, extraHint, advice, adviceLoading),
                    label = { Text("简洁") },
                    enabled = !adviceLoading.value,
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        selectedContainerColor = MaterialTheme.colorScheme.primary
                    )
                )
                Spacer(Modifier.width(4.dp))
                FilterChip(
                    selected = !briefMode.value,
                    onClick = BriefModeOffAction(scope, briefMode, buildContext, aiEngine, scene, extraHint, advice, adviceLoading),
                    label = { Text("详细") },
                    enabled = !adviceLoading.value,
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        selectedContainerColor = MaterialTheme.colorScheme.primary
                    )
                )
            }

            // The branches take precedence in order: the loading row wins over existing advice,
            // and advice wins over the hint. Any stale advice is therefore hidden while a reload
            // is running.
            if (adviceLoading.value) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        "AI 正在为你思考…",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
            } else if (advice.value.isNotBlank()) {
                // Advice is shown only when it is non-blank. Whitespace-only advice falls through
                // to the hint text.
                FormattedText(
                    advice.value,
                    Modifier,
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onSurface,
                    MaterialTheme.colorScheme.primary,
                    13
                )
            } else {
                Text(
                    "完成操作后，AI 会主动给出贴合你成长需要的建议；也可以直接提问。",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }

            HorizontalDivider()

            Row(verticalAlignment = Alignment.CenterVertically) {
                // remember keeps one setter instance across recompositions, so the text field
                // always gets the same callback object.
                val onQaInputChange = remember { QaInputSetter(qaInput) }
                // The field is controlled: its shown text comes from qaInput, and each edit is
                // written back through the setter.
                OutlinedTextField(
                    value = qaInput.value,
                    onValueChange = onQaInputChange,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("向 AI 提问…") },
                    maxLines = 2
                )
                Spacer(Modifier.width(8.dp))
                // The enabled check looks only at answer loading and context, not at the input.
                // QaSubmitAction itself ignores a blank question.
                Button(
                    onClick = QaSubmitAction(scene, scope, qaInput, aiEngine, buildContext, extraHint, answerLoading, answer, briefMode),
                    enabled = !answerLoading.value && buildContext().isNotBlank()
                ) {
                    // The Button content lambda supplies this RowScope, which is passed on to the
                    // button content.
                    QaButtonContent(answerLoading).invoke(this)
                }
            }

            // This check and the answer check below are independent. QaAnswerLoader clears answer
            // when it starts, so the old answer does not stay under the loading row.
            if (answerLoading.value) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(12.dp),
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        "AI 正在回答…",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
            }
            if (answer.value.isNotBlank()) {
                FormattedText(
                    answer.value,
                    Modifier,
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.primary,
                    13
                )
            }
        }
    }
}
