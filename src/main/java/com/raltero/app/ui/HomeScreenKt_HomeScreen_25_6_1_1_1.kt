/*
 * Click handler for the home tab: it sets the shared index to 0 and navigates nowhere.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class HomeScreenKt_HomeScreen_25_6_1_1_1(
  private val selectedTab: MutableIntState,
) : Function0<Unit> {
  override fun invoke() {
            selectedTab.intValue = 0

  }
}
