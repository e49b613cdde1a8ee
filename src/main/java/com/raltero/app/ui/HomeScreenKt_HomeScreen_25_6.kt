package com.raltero.app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
        // NavigationBar sets only a minimum height, and the profile tab fills its parent, so the
        // bar gets a fixed 80dp; otherwise it would take the whole height the Scaffold offers.
        if (!useNavigationRail) {
            NavigationBar(modifier = Modifier.height(80.dp)) {
              HomeScreenKt_HomeScreen_25_6_1(onNavigateToSyncLearn, onNavigateToLearning, onNavigateToProfile, selectedTab).invoke(this)

            }

        }

  }
}
