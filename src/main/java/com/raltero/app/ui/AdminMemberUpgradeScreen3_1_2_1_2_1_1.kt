/*
 * Sets the shared selectedLevel state to "member" when its chip is tapped.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// Selects the "member" level.
internal class AdminMemberUpgradeScreen3_1_2_1_2_1_1(
    private val selectedLevel: MutableState<String>,
) : () -> Unit {
  override fun invoke() { selectedLevel.value = "member" }
}
