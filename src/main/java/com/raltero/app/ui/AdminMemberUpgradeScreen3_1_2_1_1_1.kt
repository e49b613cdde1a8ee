/*
 * Writes each edit from the phone text field into the shared phoneInput state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// Stores the edited phone input.
internal class AdminMemberUpgradeScreen3_1_2_1_1_1(
    private val phoneInput: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(value: String) { phoneInput.value = value }
}
