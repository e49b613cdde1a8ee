/*
 * Click handler for profile: it marks index 3 selected first, then calls onNavigateToProfile.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class HomeScreenKt_HomeScreen_25_6_1_4_1(
  private val onNavigateToProfile: () -> Unit,
  private val selectedTab: MutableIntState,
) : Function0<Unit> {
  override fun invoke() {
              selectedTab.intValue = 3
              onNavigateToProfile()

  }
}
