/*
 * Renders the editable fields of a custom engine form and a button that tests a connection with
 * the values entered. Every value lives in a MutableState owned by the caller, so typing writes
 * straight into the caller's state, and this body recomposes when that state changes. A test sets
 * testingState, runs AdminConfigManager.testCustomEngineConnection inside the given scope and
 * stores the returned TestResult in testResultState. It then clears testingState. The button label
 * and the result box at the bottom are driven only by those two states.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.admin.TestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Form body of the custom engine dialog: engine fields, connection test and its result.
 */
internal class CustomEngineDialogLambda4(
    private val isEdit: Boolean,
    private val nameError: String?,
    private val canTest: Boolean,
    private val nameState: MutableState<String>,
    private val testResultState: MutableState<TestResult?>,
    private val baseUrlState: MutableState<String>,
    private val apiKeyState: MutableState<String>,
    private val showKeyState: MutableState<Boolean>,
    private val modelState: MutableState<String>,
    private val testingState: MutableState<Boolean>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val engineType: String
) {
    /**
     * The states are read while composing, so Compose redraws this body when any of them changes.
     * For example, toggling showKeyState swaps both the eye icon and the key field's masking in
     * one pass.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
        ) {
                // Each field's onValueChange writes its own state and also resets testResultState
                // to null. A success or failure shown earlier therefore vanishes as soon as any
                // input differs from what was tested.
                OutlinedTextField(
                    value = nameState.value,
                    onValueChange = { nameState.value = it; testResultState.value = null },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isEdit, // 编辑模式名称不可改
                    label = { Text("名称") },
                    singleLine = true
                )
                // nameError arrives already computed by the caller and is only displayed here. A
                // null value hides the line, and any other value is shown in the theme's error
                // color.
                if (nameError != null) {
                    Text(
                        nameError,
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 11.sp
                    )
                }
                OutlinedTextField(
                    value = baseUrlState.value,
                    onValueChange = { baseUrlState.value = it; testResultState.value = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Base URL") },
                    singleLine = true
                )
                // The trailing button flips showKeyState. While it is false the key is masked by
                // PasswordVisualTransformation, and while it is true the key is shown as typed.
                // The icon shows what the next tap does: VisibilityOff while the key is visible.
                OutlinedTextField(
                    value = apiKeyState.value,
                    onValueChange = { apiKeyState.value = it; testResultState.value = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("API Key") },
                    trailingIcon = {
                        IconButton(onClick = { showKeyState.value = !showKeyState.value }) {
                            Icon(if (showKeyState.value) Icons.Default.VisibilityOff else Icons.Default.Visibility, contentDescription = null, modifier = Modifier.size(18.dp))
                        }
                    },
                    visualTransformation = if (showKeyState.value) VisualTransformation.None else PasswordVisualTransformation(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = modelState.value,
                    onValueChange = { modelState.value = it; testResultState.value = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("模型名") },
                    singleLine = true
                )

                Spacer(Modifier.height(4.dp))

                // testingState is set before launching, and the button's enabled flag needs it to
                // be false. This disables the button at once, so a second tap cannot start another
                // test while one is in flight. Clearing testResultState removes the old result box
                // during the test.
                Button(
                    onClick = {
                        testingState.value = true
                        testResultState.value = null
                        scope.launch {
                            // The call runs on Dispatchers.IO, and withContext hands its
                            // TestResult back to the scope's dispatcher, where the state write
                            // happens. All three inputs are trimmed first, so a URL typed with
                            // surrounding spaces is tested without them.
                            testResultState.value = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                                AdminConfigManager.testCustomEngineConnection(
                                    baseUrlState.value.trim(),
                                    apiKeyState.value.trim(),
                                    modelState.value.trim()
                                )
                            }
                            // This is reset only after the result is stored. It switches the label
                            // back and re-enables the button if canTest still holds.
                            testingState.value = false
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canTest && !testingState.value
                ) {
                    // While a test runs, the disabled button shows a 14 dp spinner, a 6 dp gap and
                    // the in-progress label in place of the normal label.
                    if (testingState.value) {
                        CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.width(6.dp))
                        Text("测试中...", fontSize = 12.sp)
                    } else {
                        Text(
                            "测试连接",
                            fontSize = 12.sp
                        )
                    }
                }

                // The result box appears only once a result exists. A failure with a null
                // message shows "未知错误".
                testResultState.value?.let { result ->
                    val bg = if (result.success) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f) else MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
                    // The box uses primaryContainer for a success and errorContainer for a
                    // failure, both at 30% alpha, so the two outcomes differ by color as well as
                    // by text.
                    Surface(shape = RoundedCornerShape(8.dp), color = bg) {
                        Text(
                            text = if (result.success) "✓ 连接成功" else "✗ 连接失败: ${result.message ?: "未知错误"}",
                            modifier = Modifier.padding(8.dp),
                            fontSize = 11.sp
                        )
                    }
                }
            }
    }
}
