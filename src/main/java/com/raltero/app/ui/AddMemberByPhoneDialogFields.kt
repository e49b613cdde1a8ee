/*
 * Renders the phone input column: the text field, an error line shown only when errorMsg is set,
 * and a fixed info text. Typing writes to phone and clears errorMsg, so any validation or request
 * error from the confirm button disappears as soon as the user edits the number.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * AddMemberByPhoneDialog 中的表单 fragment Composable。
 * 手机号输入框 + 错误提示 + 信息条。
 */
internal class AddMemberByPhoneDialogFields(
    private val phone: MutableState<String>,
    private val errorMsg: MutableState<String?>,
    private val isLoading: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column {
            OutlinedTextField(
                value = phone.value,
                onValueChange = {
                    phone.value = it
                    errorMsg.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading.value,
                label = { Text("手机号") },
                placeholder = { Text("请输入手机号") },
                isError = errorMsg.value != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
            // This null check is what lets the !! below hold within this composition.
            if (errorMsg.value != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    errorMsg.value!!,
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp
                )
            }
            // This gap is always present, whether or not the error line is shown.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                "输入手机号将用户拉入当前组织。如果该用户已在其他组织，将先移出再拉入。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }
    }
}
