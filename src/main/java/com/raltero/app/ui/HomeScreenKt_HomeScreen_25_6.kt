package com.raltero.app.ui

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

internal class HomeScreenKt_HomeScreen_25_6(
  private val useNavigationRail: Boolean,
  private val onNavigateToSyncLearn: () -> Unit,
  private val onNavigateToLearning: () -> Unit,
  private val onNavigateToProfile: () -> Unit,
  private val selectedTab: MutableIntState,
) {
  @Composable
  fun invoke() {
        // The bottom bar is emitted only when useNavigationRail is false. Otherwise this
        // composable draws nothing.
        if (!useNavigationRail) {
            NavigationBar {
              HomeScreenKt_HomeScreen_25_6_1(onNavigateToSyncLearn, onNavigateToLearning, onNavigateToProfile, selectedTab).invoke(this)

            }

        }

  }
}
