package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/** 天翼云 OBS 的六个存储字段；密钥默认隐藏，由眼睛按钮切换。 */
@Composable
internal fun ObsConfigFields(
    bucket: String, onBucketChange: (String) -> Unit,
    region: String, onRegionChange: (String) -> Unit,
    endpoint: String, onEndpointChange: (String) -> Unit,
    accessKeyId: String, onAccessKeyIdChange: (String) -> Unit,
    secretAccessKey: String, onSecretAccessKeyChange: (String) -> Unit,
    publicBaseUrl: String, onPublicBaseUrlChange: (String) -> Unit
) {
    val showSecret = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        ConfigField(label = "存储桶名(Bucket)", value = bucket, onChange = onBucketChange)
        ConfigField(label = "区域(Region)", value = region, onChange = onRegionChange)
        ConfigField(label = "Endpoint", value = endpoint, onChange = onEndpointChange)
        ConfigField(label = "Access Key ID", value = accessKeyId, onChange = onAccessKeyIdChange)
        ConfigFieldSecret(
            label = "Secret Access Key", value = secretAccessKey, show = showSecret.value,
            onChange = onSecretAccessKeyChange, onToggleShow = { showSecret.value = !showSecret.value }
        )
        ConfigField(label = "公网访问URL（可选）", value = publicBaseUrl, onChange = onPublicBaseUrlChange)
    }
}

/** 腾讯云 COS 的三个存储字段（StorageConfigCard 的 COS 一组）。 */
@Composable
internal fun CosFieldsHolder(
    bucket: String, onBucketChange: (String) -> Unit,
    region: String, onRegionChange: (String) -> Unit,
    publicBaseUrl: String, onPublicBaseUrlChange: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        ConfigField(label = "存储桶名(Bucket)", value = bucket, onChange = onBucketChange)
        ConfigField(label = "区域(Region)", value = region, onChange = onRegionChange)
        ConfigField(label = "公网访问URL（可选）", value = publicBaseUrl, onChange = onPublicBaseUrlChange)
    }
}

@Composable
internal fun ConfigField(label: String, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { ConfigFieldLabelLambda(label)() }, singleLine = true)
}

@Composable
internal fun ConfigFieldSecret(label: String, value: String, show: Boolean, onChange: (String) -> Unit, onToggleShow: () -> Unit) {
    OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth(),
        label = { ConfigFieldSecretLabelLambda(label)() },
        trailingIcon = { ConfigFieldSecretToggleLambda(onToggleShow, show)() },
        visualTransformation = if (show) VisualTransformation.None else PasswordVisualTransformation(),
        singleLine = true
    )
}
