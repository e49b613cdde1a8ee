package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Lambda for the navigation icon content composable.
 */
internal class LearningScreenLambda5_2(private val onBack: () -> Unit) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Click handler is recreated only when onBack changes
    val onClickStable = remember(onBack) {
      // Keyed on onBack, so a new onBack instance gets a new handler.
      LearningScreenLambda5_2_1_1(onBack)
    }
    // The remembered instance keeps onClick equal across recompositions, so IconButton can skip
    // recomposing.
    IconButton(onClick = onClickStable) {
      // contentDescription gives screen readers a label for this icon-only button.
      Icon(Icons.Default.ArrowBack, contentDescription = "返回")
    }
  }
}
