/*
 * Click handler for learning: it marks index 2 selected first, then calls onNavigateToLearning.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class HomeScreenKt_HomeScreen_25_6_1_3_1(
  private val onNavigateToLearning: () -> Unit,
  private val selectedTab: MutableIntState,
) : Function0<Unit> {
  override fun invoke() {
              selectedTab.intValue = 2
              onNavigateToLearning()

  }
}
