/*
 * Renders the auth error as a full-width row of red text inside a card's column. When the message
 * contains the fixed network substring, a spaced button follows the text, and pressing it hands
 * control to onRetry.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Both fields are read on every composition, so the row always reflects the state captured here.
 */
internal class LoginContentLambda6(
  private val authState: com.raltero.app.viewmodel.AuthUiState,
  private val onRetry: () -> kotlin.Unit
) {
  /**
   * Precondition: authState.error must be non-null, because both reads use !! and a null value
   * throws before anything is drawn.
   */
  @androidx.compose.runtime.Composable
  operator fun invoke(cardScope: androidx.compose.foundation.layout.ColumnScope) {
    // The weight of 1 on the text claims all space the button leaves, so long messages wrap
    // instead of pushing the button off screen.
    androidx.compose.foundation.layout.Row(
      horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
      verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
      modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(all = 12.dp),
      content = {
        androidx.compose.material3.Text(
          text = authState.error!!,
          color = androidx.compose.material3.MaterialTheme.colorScheme.error,
          fontSize = 14.sp,
          modifier = androidx.compose.ui.Modifier.weight(weight = 1.0f)
        )
        // Offer a retry button when the error reports that the network is unreachable.
        if (authState.error!!.contains(other = "网络不通")) {
          // The 8dp gap keeps the wrapped text from touching the button.
          androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(width = 8.dp))
          // onRetry is passed directly as the click handler, and the 12dp horizontal padding keeps
          // the button narrow beside the message.
          androidx.compose.material3.Button(
            onClick = onRetry,
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp),
            content = {
              androidx.compose.material3.Text(text = "重试")
            }
          )
        }
      }
    )
  }
}
