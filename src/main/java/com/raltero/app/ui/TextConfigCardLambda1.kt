/*
 * Renders the body of the text-model settings card as a column with 16 dp padding. It shows a
 * header with a configured or unconfigured badge, a description, three single-line fields bound to
 * the caller's MutableState holders, an optional test-result badge, and a row with save and test
 * buttons. Each edit goes back through a change handler built from that field's state, so the
 * fields always show what the caller's state holds. The save and test handlers are built from the
 * caller's callbacks plus the three field states. The test button depends on isTesting and on
 * whether the key is blank.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.TextProviderConfig
import kotlin.Pair

/**
 * Content of the text model config card: API key, base URL and chat model fields with save and test buttons.
 */
class TextConfigCardLambda1(
    private val apiKey: MutableState<String>,
    private val baseUrl: MutableState<String>,
    private val chatModel: MutableState<String>,
    private val onTestResult: Pair<Boolean, String>?,
    private val config: TextProviderConfig,
    private val showKey: MutableState<Boolean>,
    private val onSave: (TextProviderConfig) -> Unit,
    private val isTesting: Boolean,
    private val onTest: (TextProviderConfig) -> Unit
) {
    /**
     * Composition reads the MutableState values here, so this content recomposes whenever apiKey,
     * baseUrl, chatModel or showKey changes.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) { Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(textConfigIcon(), contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            Text("文本大模型", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.width(8.dp))
            // The badge follows config.isConfigured, the saved config passed in, not the fields
            // being edited. It uses primary at 15% alpha when configured and errorContainer
            // otherwise.
            if (config.isConfigured) Surface(shape = RoundedCornerShape(4.dp), color = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)) { textConfigStatusBadge(isConfigured = true) }
            else Surface(shape = RoundedCornerShape(4.dp), color = MaterialTheme.colorScheme.errorContainer) { textConfigStatusBadge(isConfigured = false) }
        }
        Spacer(Modifier.height(4.dp))
        Text("天翼云TokenHub — 用于AI建议、报告生成、场景识别等（未配置时默认使用超管兜底配置）", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(12.dp))
        // The key is masked by PasswordVisualTransformation unless showKey is true. The trailing
        // toggle is built from showKey, so flipping it recomposes the field unmasked.
        OutlinedTextField(value = apiKey.value, onValueChange = textConfigApiKeyChange(apiKey), modifier = Modifier.fillMaxWidth(), label = { Text("API Key") }, trailingIcon = textConfigKeyVisibilityToggle(showKey), visualTransformation = if (showKey.value) VisualTransformation.None else PasswordVisualTransformation(), singleLine = true)
        Text("访问 ctxirang.ctyun.cn → TokenHub → 服务接入 → 获取 AppKey", modifier = Modifier.padding(top = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(value = baseUrl.value, onValueChange = textConfigBaseUrlChange(baseUrl), modifier = Modifier.fillMaxWidth(), label = { Text("Base URL") }, singleLine = true)
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(value = chatModel.value, onValueChange = textConfigChatModelChange(chatModel), modifier = Modifier.fillMaxWidth(), label = { Text("Chat Model") }, placeholder = { Text("model-name") }, singleLine = true)
        // The result badge and its spacer appear only when a test result was supplied; null hides
        // both.
        if (onTestResult != null) { Spacer(Modifier.height(8.dp)); testResultBadge(onTestResult) }
        // Both buttons take weight 1f, so they split the row width equally with 8 dp between them.
        Spacer(Modifier.height(12.dp)); Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The click handler is given onSave together with the three field states, not config.
            TextButton(onClick = textConfigSaveClick(onSave, apiKey, baseUrl, chatModel), modifier = Modifier.weight(1f)) {
                Text("保存")
            }
            // The button is enabled only when no test is running and the key has a non-whitespace
            // character, so a key of only spaces keeps it disabled. While testing, a 16 dp spinner
            // replaces the label.
            TextButton(onClick = textConfigTestClick(onTest, apiKey, baseUrl, chatModel), modifier = Modifier.weight(1f), enabled = !isTesting && apiKey.value.isNotBlank()) {
                if (isTesting) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp) else Text("测试连接")
            }
        }
    }
    }
}
