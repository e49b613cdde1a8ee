/*
 * Builds a lazy list from one snapshot of the UI state. It adds three fixed items first, then one
 * row per message, then an optional loading row, optional draft action buttons and a final item.
 * User messages render as right-aligned bubbles. Assistant messages render as a white card, with a
 * pinkish risk card before it when the message is flagged. The save button launches its work on
 * the passed coroutine scope and is disabled while a send is running.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PsychHelpLazyColumnContent(
    private val ui: PsychHelpUiState,
    private val viewModel: PsychHelpViewModel,
    private val sectionColors: Map<String, Color>,
    private val scope: kotlinx.coroutines.CoroutineScope,
) : (LazyListScope) -> Unit {
    /**
     * Items show in the order they are added to the scope, so moving these calls reorders the
     * screen.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item { PsychHelpLambda4(this) }
        listScope.item {
            PsychHelpItemContent(ui, viewModel)(this)
        }
        listScope.item {
            PsychHelpQueryItem(ui, viewModel)(this)
        }
        // The list is read once, so the count, key and row lambdas all index the same snapshot.
        val list = ui.messages

        // Rows are keyed by message id, so ids must be unique or the lazy list rejects the
        // duplicate key; all rows share a null content type.
        listScope.items(
            count = list.size,
            key = { list[it].id },
            contentType = { null },
        ) { index ->
            val message = list[index]
            // A message whose role is neither user nor assistant still takes a keyed slot but
            // emits no content.
            if (message.role == "user") {
                // User messages are right-aligned bubbles
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The bubble takes 85 percent of the row width, so a 400 dp row gives a 340 dp
                    // bubble with 60 dp free on the left; the padding comes after the background,
                    // so it sits inside the colored area.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth(0.85f)
                                .background(wordColor(), RoundedCornerShape(14.dp))
                                .padding(12.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = message.content,
                            color = Color.White,
                            fontSize = 13.sp,
                            lineHeight = 19.sp,
                        )
                    }
                }
            } else if (message.role == "assistant") {
                // The risk card is added in addition to the normal card below, not in place of it.
                if (message.risk) {
                    Card(
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF3F3)),
                    ) {
                        with(PsychHelpRiskCardContent(message, ui)) { Content() }
                    }
                }
                Card(
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                ) {
                    PsychHelpMessageCardContent(message, sectionColors)
                }
            }
        }
        // The loading row comes after every message, so it shows at the end of the list.
        if (ui.loading) {
            listScope.item { PsychHelpLambda8(this) }
        }
        // Crisis mode hides the draft actions even when a draft exists.
        if (ui.draft.isNotBlank() && !ui.crisisMode) {
            listScope.item {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Save is disabled while a send is in progress, but clear stays enabled at all
                    // times.
                    Button(
                        onClick = PsychHelpSaveAction(scope, viewModel),
                        enabled = !ui.isSending,
                        colors = ButtonDefaults.buttonColors(containerColor = forestTone()),
                    ) {
                        PsychHelpSaveButtonLabel(ui)
                    }
                    Button(
                        onClick = PsychHelpClearAction(viewModel),
                        enabled = true,
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE8EAF0)),
                        content = PsychHelpScreenLambda9.content,
                    )
                }
            }
        }
        // This item is added whatever the state, so it is always last.
        listScope.item(content = PsychHelpComposable10)
    }
}
