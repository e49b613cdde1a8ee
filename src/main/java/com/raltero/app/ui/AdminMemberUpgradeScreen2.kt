/*
 * Draws the screen's top app bar with a fixed title, the surface color as container, and a back
 * button wired to onBack.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AdminMemberUpgradeScreen2(onBack: () -> Unit) {
  // The navigation icon is AdminMemberUpgradeScreen2_1, so a tap on it calls onBack.
  TopAppBar(
      title = { Text("会员升级") },
      navigationIcon = { AdminMemberUpgradeScreen2_1(onBack) },
      colors =
          TopAppBarDefaults.topAppBarColors(
              containerColor = MaterialTheme.colorScheme.surface,
          ),
  )
}
