/*
 * Renders the web-page import form: a hint line, a required URL field and an optional title field.
 * Each field shows its MutableState and writes every edit straight back to it. The caller that
 * owns both states therefore always holds the typed values.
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

/** 网页导入字段 */
@Composable
fun ImportFieldsContent(importUrl: MutableState<String>, importTitle: MutableState<String>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text("输入网页URL，系统将自动抓取页面内容并导入知识库", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(modifier = Modifier.height(12.dp))
        // KeyboardType.Uri only changes the soft keyboard layout. Nothing here validates the URL.
        OutlinedTextField(value = importUrl.value, onValueChange = { importUrl.value = it }, label = { Text("网页URL *") }, placeholder = { Text("https://") }, modifier = Modifier.fillMaxWidth(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), singleLine = true)
        Spacer(modifier = Modifier.height(8.dp))
        // This composable does no title extraction, so a blank title reaches the caller unchanged.
        OutlinedTextField(value = importTitle.value, onValueChange = { importTitle.value = it }, label = { Text("文档标题（留空自动提取）") }, placeholder = { Text("可选") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
    }
}
