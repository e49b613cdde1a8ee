/*
 * Handles the upgrade button tap. It parses the phone list and reports an error if nothing is
 * left; otherwise it marks the form busy and runs the upgrade in the given scope.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Splits the comma-separated input into phone numbers and launches the upgrade.
internal class AdminMemberUpgradeScreen3_1_2_1_3(
    private val scope: CoroutineScope,
    private val phoneInput: MutableState<String>,
    private val resultMessage: MutableState<String?>,
    private val resultSuccess: MutableState<Boolean>,
    private val isProcessing: MutableState<Boolean>,
    private val backend: BackendMarker,
    private val selectedLevel: MutableState<String>,
) : () -> Unit {
  override fun invoke() {
    // For example, " a , ,b " yields ["a", "b"]; duplicate entries are kept.
    val phones = phoneInput.value.split(",").map { it.trim() }.filter { it.isNotBlank() }
    if (phones.isEmpty()) {
      resultMessage.value = "请输入手机号"
      resultSuccess.value = false
      return
    }
    // This is set before launching so the button disables at once; the upgrade routine clears it
    // in finally.
    isProcessing.value = true
    scope.launch {
      AdminMemberUpgradeScreen3_1_2_1_3_1(backend, phones, selectedLevel, resultMessage, resultSuccess, phoneInput, isProcessing)
    }
  }
}
