/*
 * Renders the confirm button of a member upgrade dialog. A click merges the phones of checked
 * members with typed phones, then asks the backend in a coroutine to upgrade them to the selected
 * level. All state lives in MutableState holders supplied by the caller. The busy flag disables
 * the button and shows a spinner until the request ends.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgMember
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OrgMemberUpgradeDialog2(
    private val members: List<OrgMember>,
    private val scope: CoroutineScope,
    private val phoneInput: MutableState<String>,
    private val selectedMemberIds: MutableState<Set<String>>,
    private val resultMsg: MutableState<String?>,
    private val resultSuccess: MutableState<Boolean>,
    private val isProcessing: MutableState<Boolean>,
    private val backend: BackendMarker,
    private val selectedLevel: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Typed text is split on ASCII commas, full-width commas and newlines, and trimmed entries
        // under 11 characters are dropped, so "12345678901, 123" yields one phone; distinct()
        // sends a phone that is both checked and typed only once.
        TextButton(
            onClick = {
                val phoneList = phoneInput.value.split(",", "，", "\n")
                    .map { it.trim() }
                    .filter { it.isNotBlank() && it.length >= 11 }

                val selectedPhones = members
                    .filter { selectedMemberIds.value.contains(it.userId) }
                    .map { it.userPhone }
                    .filter { it.isNotBlank() }

                val combinedPhones = (selectedPhones + phoneList).distinct()

                if (combinedPhones.isEmpty()) {
                    // With nothing to send, only an error message is set and no request starts.
                    resultMsg.value = "请选择成员或输入手机号"
                    resultSuccess.value = false
                    return@TextButton
                }

                val level = selectedLevel.value
                isProcessing.value = true
                scope.launch {
                    try {
                        // A backend that is not a CtyunBackendAdapter throws here, and the catch
                        // below reports that like any other thrown error.
                        val result = (backend as CtyunBackendAdapter).upgradeMembersByPhone(
                            level = level,
                            phones = combinedPhones
                        )
                        result.onSuccess { data ->
                            val count = data["upgradedCount"] as? Int ?: combinedPhones.size

                            // The count falls back to the number of phones sent when the data has
                            // no Int under upgradedCount; any level other than "lifetime" gets the
                            // second label.
                            resultMsg.value = "成功为 $count 个账号升级为${if (level == "lifetime") "永久会员" else "正式会员"}"
                            resultSuccess.value = true

                            // Inputs are cleared only on success, so they stay in place for a
                            // retry after a failure.
                            selectedMemberIds.value = emptySet()
                            phoneInput.value = ""
                        }
                        result.onFailure { e ->
                            resultMsg.value = "操作失败: ${e.message}"
                            resultSuccess.value = false
                        }
                    } catch (e: Exception) {
                        resultMsg.value = "操作失败: ${e.message}"
                        resultSuccess.value = false
                    } finally {
                        // Runs on every path, which re-enables the button.
                        isProcessing.value = false
                    }
                }
            },
            enabled = !isProcessing.value
        ) {
            if (isProcessing.value) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                Text("确认升级")
            }
        }
    }
}
