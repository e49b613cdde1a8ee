/*
 * Sends the phones and chosen level to the backend and turns the outcome into a message and
 * success flag. Only success clears the phone field, and the busy flag resets on every path.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

// Upgrades the given phones to the selected level and reports the outcome.
@JvmName("AdminMemberUpgradeScreen3_1_2_1_3_1")
internal suspend fun AdminMemberUpgradeScreen3_1_2_1_3_1(
    backend: BackendMarker,
    phones: List<String>,
    selectedLevel: MutableState<String>,
    resultMessage: MutableState<String?>,
    resultSuccess: MutableState<Boolean>,
    phoneInput: MutableState<String>,
    isProcessing: MutableState<Boolean>,
) {
  try {
    // Any backend that is not a CtyunBackendAdapter throws ClassCastException here, and the catch
    // block reports it as a failure.
    val result = (backend as CtyunBackendAdapter).upgradeMembersByPhone(phones, selectedLevel.value)
    result.onSuccess { data ->
      val updatedCount = data["updatedCount"] as? Int ?: phones.size
      resultMessage.value = "成功为 ${updatedCount} 个账号升级为${if (selectedLevel.value == "lifetime") "永久会员" else "正式会员"}"
      resultSuccess.value = true
      phoneInput.value = ""
    }
    result.onFailure { e ->
      resultMessage.value = "操作失败: ${e.message}"
      resultSuccess.value = false
    }
  } catch (e: Exception) {
    resultMessage.value = "操作失败: ${e.message}"
    resultSuccess.value = false
  } finally {
    isProcessing.value = false
  }
}
