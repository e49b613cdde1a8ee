/*
 * Renders four icon buttons in the top app bar's action row, in this order: scan, start task,
 * system messages and promotion center. Each click does nothing but call either the scan launcher
 * or one of the callbacks passed in from the screen. No state is read or written here. The other
 * State values in the constructor are held only so they can be passed along.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class HomeScreenKt_HomeScreen_25_5_1(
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
   * The scan click casts context to android.app.Activity, so the Context given to this class must
   * be an Activity, or the click throws ClassCastException.
   */
  @Composable
  fun invoke(topAppBarScope: RowScope) {
    // Starts the barcode scanner's own activity; the result comes back through the launcher's own
    // callback (HomeScreenScanLauncher), not here.
    IconButton(onClick = {
              scanLauncher.launch(com.google.zxing.integration.android.IntentIntegrator(context as android.app.Activity).createScanIntent())

            }) {
              Icon(Icons.Filled.QrCode, contentDescription = null)

            }
        // Passes an empty string to onStartTask instead of a task id, so onStartTask decides what
        // an empty argument means.
        IconButton(onClick = {
              onStartTask("")

            }) {
              Icon(Icons.Filled.PlayCircle, contentDescription = null)

            }
        IconButton(onClick = {
              onNavigateToSystemMessages()

            }) {
              Icon(Icons.Filled.Notifications, contentDescription = null)

            }
        // This button uses the same Notifications icon as the system-messages button before it.
        // All four icons have a null contentDescription, so screen readers give them no label.
        IconButton(onClick = {
              onNavigateToPromotionCenter()

            }) {
              Icon(Icons.Filled.Notifications, contentDescription = null)

            }

  }
}
