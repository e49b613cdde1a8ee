/*
 * Sets the shared selectedLevel state to "lifetime" when its chip is tapped.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// Selects the "lifetime" level.
internal class AdminMemberUpgradeScreen3_1_2_1_2_2_1(
    private val selectedLevel: MutableState<String>,
) : () -> Unit {
  override fun invoke() { selectedLevel.value = "lifetime" }
}
