/*
 * Lays out the scaffold body as a column: a scrolling list fills the free space, an input row with
 * a send button sits under it, and an error line is added only when there is an error. Every value
 * shown comes from the PsychHelpUiState snapshot passed in. Typing goes to PsychHelpInputChanged
 * and sending to PsychHelpSendLauncher, both acting on the view model. The list items are built by
 * psychHelpListContent from the same state, view model, colors and scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

class PsychHelpScaffoldContent(
    private val listState: LazyListState,
    private val ui: PsychHelpUiState,
    private val viewModel: PsychHelpViewModel,
    private val sectionColors: Map<String, Color>,
    private val scope: CoroutineScope
): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The scaffold padding is applied first and imePadding after it, so the input row stays
        // above the on-screen keyboard.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(padding)
                .imePadding()) {
            // weight(1f) gives the list whatever height the input row and any error row leave,
            // keeping those rows at the bottom; scrolling follows the caller's listState.
            LazyColumn(
                modifier = Modifier.weight(1f)
                    .fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(12.dp),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = psychHelpListContent(ui, viewModel, sectionColors, scope)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field displays ui.input, so it shows whatever the view model state holds,
                // and it wraps to at most three lines.
                OutlinedTextField(
                    value = ui.input,
                    onValueChange = PsychHelpInputChanged(viewModel),
                    modifier = Modifier.weight(1f),
                    placeholder = PsychHelpComposable11,
                    maxLines = 3,
                    shape = RoundedCornerShape(22.dp)
                )

                Spacer(modifier = Modifier.width(8.dp))
                // Whitespace-only input counts as empty: "  " makes hasInput false, which disables
                // the button and swaps ThemeColors.wordColor() for the fixed background color.
                val hasInput = ui.input.isNotBlank()
                // Sending is only possible with some input and while no reply is loading
                IconButton(
                    onClick = PsychHelpSendLauncher(scope, viewModel),
                    modifier = Modifier.background(if (hasInput && !ui.loading) ThemeColors.wordColor() else Color(0xFFD8DCE4), RoundedCornerShape(24.dp)).padding(6.dp),
                    enabled = hasInput && !ui.loading,
                    content = PsychHelpComposable12,
                )
            }
            // The error row appears below the input row only for a non-blank errorMessage, so an
            // empty string takes no space.
            if (ui.errorMessage.isNotBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
                    Text(ui.errorMessage, color = ThemeColors.proseColor(), fontSize = 12.sp)
                }
            }
        }
    }
}
