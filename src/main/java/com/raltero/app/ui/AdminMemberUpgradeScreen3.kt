/*
 * Lays out the scrollable body of the member-upgrade screen inside the scaffold padding. In order,
 * it shows a status card, a divider and the upgrade form card, then an optional result card and a
 * spinner. Each mutable state is hoisted to the caller and passed down. The form therefore writes
 * to the same phone, level, busy and result states that this layout reads to decide which extra
 * cards appear. The scope and backend pass through untouched to the form's upgrade action.
 */
package com.raltero.app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AdminMemberUpgradeScreen3(
    padding: PaddingValues,
    scrollState: ScrollState,
    cloudUsed: Int,
    cloudRemaining: Int,
    phoneInput: MutableState<String>,
    selectedLevel: MutableState<String>,
    isProcessing: MutableState<Boolean>,
    scope: CoroutineScope,
    resultMessage: MutableState<String?>,
    resultSuccess: MutableState<Boolean>,
    backend: BackendMarker,
) {
  // Scaffold padding comes before verticalScroll, so the content scrolls inside the insets, and
  // the inner 16dp padding is part of the scrolled content.
  Column(
      modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState).padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
      Card(
          modifier = Modifier.fillMaxWidth(),
          colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)),
      ) {
        AdminMemberUpgradeScreen3_1_1(cloudUsed, cloudRemaining)
      }
      HorizontalDivider()
      Card(modifier = Modifier.fillMaxWidth()) {
        AdminMemberUpgradeScreen3_1_2(phoneInput, selectedLevel, isProcessing, scope, resultMessage, resultSuccess, backend)
      }
    // The result card appears only once a message is set, and its tint follows resultSuccess. The
    // card's content relies on this null check, because it reads the message with !!.
    if (resultMessage.value != null) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors =
                CardDefaults.cardColors(
                    containerColor =
                        if (resultSuccess.value) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                        else MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f),
                ),
        ) {
          AdminMemberUpgradeScreen3_1_3(resultMessage, resultSuccess)
        }
    }
    // The spinner shows while an upgrade is running: the button handler sets isProcessing, and the
    // upgrade routine clears it.
    if (isProcessing.value) {
      Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
  }
}
