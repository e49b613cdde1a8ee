package com.raltero.app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 模拟拜访准备页的输入框：label 为 null 时由上方标题充当标签。
 * allowDrawing 由调用方给出（可手写的长文本框），这里按普通多行输入处理。
 */
@Composable
fun VoiceInputTextField(
    text: String,
    onTextChange: (String) -> Unit,
    label: String?,
    placeholder: String,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    allowDrawing: Boolean = false,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier.fillMaxWidth().padding(top = 6.dp),
        label = label?.let { { Text(it) } },
        placeholder = { Text(placeholder, fontSize = 12.sp) },
        minLines = minLines,
        shape = RoundedCornerShape(10.dp),
    )
}
