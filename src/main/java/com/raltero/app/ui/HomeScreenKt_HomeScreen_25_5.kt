/*
 * Draws the home screen's top app bar, with a fixed title on the left and an action row, in the
 * theme's primary and onPrimary colors. Every constructor parameter is handed unchanged to
 * HomeScreenKt_HomeScreen_25_5_1, which fills the bar's actions slot. The class keeps no state of
 * its own and only forwards the State values it holds.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class HomeScreenKt_HomeScreen_25_5(
  private val onNavigateToSystemMessages: () -> Unit,
  private val onNavigateToPromotionCenter: () -> Unit,
  private val context: Context,
  private val scanLauncher: ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>,
  private val onStartTask: (String) -> Unit,
  private val pendingTasks: State<List<String>>,
  private val showTaskPicker: MutableState<Boolean>,
  private val taskUnreadCount: State<Int>,
  private val sysUnreadCount: State<Int>,
) {
  /**
   * The opt-in is needed because Material3 marks TopAppBar as experimental, and calling it without
   * this annotation fails to compile.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun invoke() {
    TopAppBar(title = {
        Text("首页")
        }, actions = {
        HomeScreenKt_HomeScreen_25_5_1(onNavigateToSystemMessages, onNavigateToPromotionCenter, context,
            scanLauncher, onStartTask, pendingTasks, showTaskPicker, taskUnreadCount, sysUnreadCount).invoke(this)
}, colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary,
        titleContentColor = MaterialTheme.colorScheme.onPrimary,
        actionIconContentColor = MaterialTheme.colorScheme.onPrimary))

  }
}
