/*
 * Composable wrapper that passes onBack unchanged to AdminMemberUpgradeScreen.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
internal fun AdminMemberUpgradeScreen4(onBack: () -> Unit) {
  AdminMemberUpgradeScreen(onBack)
}
