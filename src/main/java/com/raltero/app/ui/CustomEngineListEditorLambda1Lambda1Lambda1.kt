/*
 * Lays out the body of one custom engine card. On the left it shows the engine name and a one-line
 * summary built from parsed.first and parsed.third. On the right are edit and delete text buttons.
 * The edit button writes this name into editingNameState. The delete button clears the engine's
 * stored config through AdminConfigManager, reloads engineNamesState and calls onEngineChanged.
 * Both handlers are small Function0 classes that are remembered so they survive recomposition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card body of one custom engine entry: name, endpoint summary, edit and delete buttons.
 */
internal class CustomEngineListEditorLambda1Lambda1Lambda1(
    private val name: String,
    private val parsed: Triple<String, String, String>,
    private val engineType: String,
    private val onEngineChanged: () -> Unit,
    private val editingNameState: MutableState<String?>,
    private val engineNamesState: MutableState<List<String>>
) {
    /**
     * The Row is emitted into the card's column. Modifier.weight(1f) on the left Column comes from
     * the enclosing RowScope, so the name block takes all the width left after the two buttons.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // 头部：名称 + 操作按钮
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    name,
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp
                )
                // The summary cuts parsed.first to 40 characters and adds "..." only if it was
                // longer. For example, a 50-character value shows its first 40 characters plus
                // "...", then " / " and parsed.third. maxLines = 1 with Ellipsis shortens it
                // further if the row is still too narrow.
                Text(
                    "${parsed.first.take(40)}${if (parsed.first.length > 40) "..." else ""} / ${parsed.third}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row {
                TextButton(
                    onClick = remember(name) {
                        CustomEngineListEditorLambda1Lambda1Lambda1Lambda1Lambda2Lambda1Lambda1(name, editingNameState)
                    }
                ) {
                    Text(
                        text = "✎",
                        fontSize = 12.sp
                    )
                }
                TextButton(
                    onClick = remember(engineType, name, onEngineChanged) {
                        CustomEngineListEditorLambda1Lambda1Lambda1Lambda1Lambda2Lambda2Lambda1(
                            engineType,
                            name,
                            onEngineChanged,
                            engineNamesState
                        )
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) {
                    Text(
                        text = "✕",
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
