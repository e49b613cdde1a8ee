/*
 * Draws two tabs bound to selectedTab, with 0 for labeled and 1 for unlabeled voiceprints. Each
 * tab sets its own index when clicked, through a remembered lambda.
 */
package com.raltero.app.ui

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

class VoiceprintTabsContent(private val selectedTab: MutableState<Int>, private val uiState: State<VoiceprintUiState>) {
  @Composable
  operator fun invoke() {
    // Tab 0's label always includes the labeled count, so with 3 entries it ends in (3).
    val isSelected = selectedTab.value == 0
    Tab(
        selected = isSelected,
        onClick = remember { { selectedTab.value = 0 } },
        text = { Text("\u5df2\u6807\u6ce8 (${uiState.value.labeledVoiceprints.size})") }
    )
    // Tab 1 appends the unlabeled count only when it is nonzero. With 2 entries it ends in (2),
    // and with none it shows no count.
    val isPendingSelected = selectedTab.value == 1
    Tab(
        selected = isPendingSelected,
        onClick = remember { { selectedTab.value = 1 } },
        text = {
          Text(
              if (uiState.value.unlabeledVoiceprints.isNotEmpty()) "\u5f85\u6807\u6ce8 (${uiState.value.unlabeledVoiceprints.size})"
              else "\u5f85\u6807\u6ce8"
          )
        }
    )
  }
}
