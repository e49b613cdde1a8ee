/*
 * Shows a Compose dialog for adding an SMS provider (when provider is null) or editing an existing
 * one. Every form field lives in remembered state, seeded once from the provider and its config
 * map. The type picked in a dropdown decides which credential fields render, and several types
 * share the same state variables, so values typed under one type are still there after switching
 * to another. Saving and test sending are handed to SmsProviderEditDialogLambda1 and
 * SmsProviderTestAction, which receive the State holders rather than snapshot values. The test
 * section shows for every type except dev, and its button needs an existing provider.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 修改弹窗
@Composable
internal fun SmsProviderEditDialog(
    provider: SmsProvider?,
    onDismiss: () -> Unit,
    onSave: (String, String, Boolean, Int, Map<String, String>, String) -> Unit
) {
    // In add mode the title changes and the test button stays disabled, because its enabled check
    // needs a non-null provider.
    val isAdd = provider == null
    // Pairs of stored type value to display label; the list order is the dropdown order, and the
    // type field looks up its label here.
    val providerTypes = listOf(
        "tencent" to "腾讯云 SMS",
        "aliyun" to "阿里云 SMS",
        "huawei" to "华为云 SMS",
        "dev" to "开发模式"
    )

    // Explicit State objects are kept beside the delegated vars so they can be handed to the save
    // and test handlers. remember has no key, so the fields are seeded from provider only on first
    // composition; a different provider passed in later does not reset them.
    val nameState = remember { mutableStateOf(provider?.providerName ?: "") }
    var name by nameState
    // A new provider starts as tencent.
    val selectedTypeState = remember { mutableStateOf(provider?.providerType ?: "tencent") }
    var selectedType by selectedTypeState
    // Kept as a plain delegated var because no handler needs the State object.
    var typeDropdownExpanded by remember { mutableStateOf(false) }
    // mutableIntStateOf holds the Int without boxing; a new provider starts at priority 0.
    val priorityState = remember { mutableIntStateOf(provider?.priority ?: 0) }
    var priority by priorityState
    // A new provider starts enabled.
    val enabledState = remember { mutableStateOf(provider?.enabled ?: true) }
    var enabled by enabledState
    val remarkState = remember { mutableStateOf(provider?.remark ?: "") }
    var remark by remarkState

    // Returns "" when there is no provider, no config, no entry for the key, or an entry that is
    // not a String, since as? yields null and the elvis supplies "".
    fun configValue(key: String) = provider?.config?.get(key) as? String ?: ""

    // 腾讯云配置
    val accessKeyState = remember { mutableStateOf(configValue("accessKey")) }
    // accessKey and secretKey back the key fields of tencent, aliyun and huawei alike.
    var accessKey by accessKeyState
    val secretKeyState = remember { mutableStateOf(configValue("secretKey")) }
    var secretKey by secretKeyState
    // One visibility flag is shared by every secret field and starts hidden each time the dialog
    // enters composition.
    var showSecret by remember { mutableStateOf(false) }
    val sdkAppIdState = remember { mutableStateOf(configValue("sdkAppId")) }
    var sdkAppId by sdkAppIdState
    val signNameState = remember { mutableStateOf(configValue("signName")) }
    var signName by signNameState
    val templateIdState = remember { mutableStateOf(configValue("templateId")) }
    var templateId by templateIdState
    val regionState = remember { mutableStateOf(configValue("region")) }
    var region by regionState
    // 阿里云配置
    val templateCodeState = remember { mutableStateOf(configValue("templateCode")) }
    var templateCode by templateCodeState
    // 华为云配置
    val endpointState = remember { mutableStateOf(configValue("endpoint")) }
    var endpoint by endpointState
    val senderState = remember { mutableStateOf(configValue("sender")) }
    var sender by senderState

    // 测试相关状态
    val testPhoneState = remember { mutableStateOf("") }
    var testPhone by testPhoneState
    // null means no result line is drawn.
    val testResultState = remember { mutableStateOf<String?>(null) }
    var testResult by testResultState
    val testingState = remember { mutableStateOf(false) }
    var testing by testingState
    // Coroutines launched by the test action in this scope are cancelled when the dialog leaves
    // composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()

    // Saving (SmsProviderEditDialogLambda1) passes only the credentials of the selected type; "dev"
    // and any other type pass an empty config.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (isAdd) "添加短信服务商" else "编辑短信服务商") },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("提供商名称") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )

                // 类型选择
                Box {
                    // Shows the label of a known type and falls back to the raw stored string, so
                    // a stored type of "foo" shows as "foo". The field is read-only, and only the
                    // trailing icon opens the menu.
                    OutlinedTextField(
                        value = providerTypes.find { it.first == selectedType }?.second ?: selectedType,
                        onValueChange = {},
                        readOnly = true,
                        label = { Text("类型") },
                        trailingIcon = {
                            IconButton(onClick = { typeDropdownExpanded = !typeDropdownExpanded }) {
                                Icon(Icons.Default.ArrowDropDown, contentDescription = null)
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Placed inside the same Box as the field so the menu anchors to it.
                    DropdownMenu(
                        expanded = typeDropdownExpanded,
                        onDismissRequest = { typeDropdownExpanded = false }
                    ) {
                        // Picking an item sets the type and closes the menu in one click.
                        providerTypes.forEach { (value, label) ->
                            DropdownMenuItem(
                                text = { Text(label) },
                                onClick = {
                                    selectedType = value
                                    typeDropdownExpanded = false
                                }
                            )
                        }
                    }
                }

                // Input that does not parse keeps the old value. Deleting the last digit of "5"
                // gives "", which stays 5; "12a" stays 12; a number too large for Int also stays.
                // "-3" parses and is accepted.
                OutlinedTextField(
                    value = priority.toString(),
                    onValueChange = { priority = it.toIntOrNull() ?: priority },
                    label = { Text("优先级") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes the label take the free width, which pushes the switch to
                    // the end of the row.
                    Text("启用此服务商", modifier = Modifier.weight(1f))
                    Switch(
                        checked = enabled,
                        onCheckedChange = { enabled = it }
                    )
                }

                OutlinedTextField(
                    value = remark,
                    onValueChange = { remark = it },
                    label = { Text("备注") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )

                HorizontalDivider()
                // 服务凭据配置
                Text("服务凭据配置", fontSize = 14.sp, fontWeight = FontWeight.Bold)

                // No else branch: a stored type outside the four known values shows no credential
                // fields, yet still shows the test section.
                when (selectedType) {
                    "tencent" -> {
                        // Tencent uses AccessKeyId, SecretKey, SdkAppId, SignName, TemplateId and
                        // Region.
                        CredentialTextField("AccessKeyId", accessKey) { accessKey = it }
                        SecretCredentialTextField("SecretKey", secretKey, showSecret, { secretKey = it }) {
                            showSecret = !showSecret
                        }
                        CredentialTextField("SdkAppId", sdkAppId) { sdkAppId = it }
                        CredentialTextField("签名(SignName)", signName) { signName = it }
                        CredentialTextField("模板ID(TemplateId)", templateId) { templateId = it }
                        CredentialTextField("地域(Region)", region) { region = it }
                    }
                    "aliyun" -> {
                        // Aliyun has no SdkAppId and uses templateCode in place of templateId.
                        CredentialTextField("AccessKeyId", accessKey) { accessKey = it }
                        SecretCredentialTextField("SecretKey", secretKey, showSecret, { secretKey = it }) {
                            showSecret = !showSecret
                        }
                        CredentialTextField("签名(SignName)", signName) { signName = it }
                        CredentialTextField("模板Code(TemplateCode)", templateCode) { templateCode = it }
                        CredentialTextField("地域(Region)", region) { region = it }
                    }
                    "huawei" -> {
                        // For Huawei, AppKey and AppSecret are kept in the accessKey and secretKey
                        // variables, and saved under those keys.
                        CredentialTextField("AppKey", accessKey) { accessKey = it }
                        // The same showSecret toggle as the other types, so visibility carries
                        // over when the type changes.
                        SecretCredentialTextField("AppSecret", secretKey, showSecret, { secretKey = it }) {
                            showSecret = !showSecret
                        }
                        CredentialTextField("签名(SignName)", signName) { signName = it }
                        CredentialTextField("模板ID(TemplateId)", templateId) { templateId = it }
                        // endpoint and sender appear only under huawei.
                        CredentialTextField("接入地址(Endpoint)", endpoint) { endpoint = it }
                        CredentialTextField("发送方签名(Sender)", sender) { sender = it }
                    }
                    "dev" -> {
                        // Dev mode renders only this hint, dimmed to 60 percent alpha of
                        // onSurface.
                        Text(
                            "开发模式无需额外配置，验证码将以明文返回。",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }

                // 测试发送区域（仅非dev类型显示）
                if (selectedType != "dev") {
                    // Everything below shows for any type other than dev, unknown types included.
                    HorizontalDivider()
                    Text("测试发送", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    OutlinedTextField(
                        value = testPhone,
                        onValueChange = { testPhone = it },
                        label = { Text("测试手机号") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Row {
                        // The action is given the saved provider and the test states, not the
                        // edited credential states. It can be clicked only when no test is
                        // running, the phone is non-blank and the provider exists.
                        Button(
                            onClick = SmsProviderTestAction(provider, testResultState, scope, testPhoneState, testingState),
                            enabled = !testing && testPhone.isNotBlank() && provider != null
                        ) {
                            Text("发送")
                        }
                    }
                    // The color is chosen by a substring check: a result containing 发送成功 gets a
                    // fixed color, and any other text uses the error color.
                    testResult?.let { result ->
                        Text(
                            text = result,
                            color = if (result.contains("发送成功")) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = SmsProviderEditDialogLambda1(
                onSave, selectedTypeState, accessKeyState, secretKeyState, sdkAppIdState, signNameState,
                templateIdState, regionState, templateCodeState, endpointState, senderState, nameState,
                enabledState, priorityState, remarkState
            )) {
                Text("保存")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        }
    )
}

/**
 * Plain single-line, full-width text field used for every non-secret credential.
 */
@Composable
private fun CredentialTextField(label: String, value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Text field for a secret credential. The caller owns showSecret, and onToggle flips it from the
 * trailing button. While hidden, the text is masked with PasswordVisualTransformation; while
 * shown, no transformation is applied. The button label follows the same flag.
 */
@Composable
private fun SecretCredentialTextField(
    label: String,
    value: String,
    showSecret: Boolean,
    onValueChange: (String) -> Unit,
    onToggle: () -> Unit
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (showSecret) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = { TextButton(onClick = onToggle) { Text(if (showSecret) "隐藏" else "显示", fontSize = 12.sp) } },
        modifier = Modifier.fillMaxWidth()
    )
}
