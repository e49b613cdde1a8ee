/*
 * Click handler for sync learn: it marks index 1 selected first, then calls onNavigateToSyncLearn.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class HomeScreenKt_HomeScreen_25_6_1_2_1(
  private val onNavigateToSyncLearn: () -> Unit,
  private val selectedTab: MutableIntState,
) : Function0<Unit> {
  override fun invoke() {
              selectedTab.intValue = 1
              onNavigateToSyncLearn()

  }
}
