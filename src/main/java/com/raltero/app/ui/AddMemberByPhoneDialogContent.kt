/*
 * Renders the confirm button, which checks the typed phone number and, if it is valid, starts an
 * add-member request on the given scope. The phone, errorMsg and isLoading states are shared with
 * the fields, the dismiss button and the dismiss guard. isLoading becomes true at launch and is
 * cleared only on failure. On success, control passes to onAdded.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.RalteRoApp
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * AddMemberByPhoneDialog 的确认按钮。
 * 校验手机号后在后台把用户拉入组织。
 */
internal class AddMemberByPhoneDialogContent(
    private val scope: CoroutineScope,
    private val phone: MutableState<String>,
    private val errorMsg: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val orgId: String,
    private val onAdded: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = {
                if (phone.value.isBlank()) {
                    errorMsg.value = "请输入手机号"
                } else if (!phone.value.all { it.isDigit() } || phone.value.length !in 11..15) {
                    errorMsg.value = "请输入有效的手机号"
                } else {
                    // Set before the launch so the button, the field and the dismiss paths lock at
                    // once, and a second tap cannot start a duplicate request.
                    isLoading.value = true
                    scope.launch {
                        try {
                            // 非 RalteRoApp 时直接失败
                            context.applicationContext as RalteRoApp
                            // Uses the shared backend when one is set; otherwise it builds a new
                            // fallback adapter for this single call.
                            val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                            backend.addMemberByPhone(orgId, phone.value)
                                .onSuccess { onAdded() }
                                .onFailure {
                                    errorMsg.value = it.message ?: "拉入失败"
                                    isLoading.value = false
                                }
                        } catch (e: Exception) {
                            errorMsg.value = e.message ?: "操作异常"
                            isLoading.value = false
                        }
                    }
                }
            },
            enabled = !isLoading.value && !phone.value.isBlank()
        ) {
            if (isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                Text("确认拉入")
            }
        }
    }
}
