/*
 * Lays out the body of the regenerate dialog: a hint line, one selectable row per report type, and
 * a multi-line field for an extra requirement. Row clicks and radio clicks both write the chosen
 * type into selectedReportType, and each edit writes into regenerateUserRequirement.
 * RegenerateConfirmLambda later reads both of these states. Because the radio buttons and the text
 * field read those states during composition, any write recomposes this body with the new
 * selection and text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.ReportType

// Body of the regenerate dialog: report type choice and an optional requirement.
internal class ReportTypeSelectorLambda(
    private val selectedReportType: MutableState<ReportType>,
    private val regenerateUserRequirement: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // These are local aliases of the two state holders, and the handlers below capture them.
        val selected = selectedReportType
        val requirement = regenerateUserRequirement
        Column {
            Text(
                text = "选择报告类型，AI 将根据对话内容重新生成分析报告：",
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            // Rows follow the declaration order of ReportType.entries, so adding an enum constant
            // adds a row. remember(rt) keeps one click handler per type across recompositions.
            ReportType.entries.forEach { rt ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(rt) { SelectReportTypeLambda(rt, selected) })
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the row whose type equals the current selection shows as checked. The
                    // radio has its own handler, which sets the same value as the row click.
                    RadioButton(
                        selected = (selected.value == rt),
                        onClick = remember(rt) { SelectReportTypeRadioLambda(rt, selected) },
                    )
                    Spacer(Modifier.width(4.dp))
                    Column {
                        Text(
                            text = rt.label,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 14.sp,
                        )
                        Text(
                            text = rt.description,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            // The onValueChange handler is remembered without keys and writes every edit straight
            // into the requirement state. The field shows at most three lines at a time.
            TextField(
                value = requirement.value,
                onValueChange = remember { RequirementChangeLambda(requirement) },
                modifier = Modifier
                    .fillMaxWidth(),
                label = ReportScreenLambda16.content,
                placeholder = { ComposableSingletonsReportScreenLambda17() },
                singleLine = false,
                maxLines = 3,
            )
        }
    }
}
