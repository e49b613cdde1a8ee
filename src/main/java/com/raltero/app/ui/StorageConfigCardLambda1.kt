/*
 * Renders a Compose card for editing knowledge-base storage settings, keeping every input in
 * remembered state that belongs to this composable alone. A row of chips sets the provider string,
 * and that string decides whether the OBS field group or the COS field group is drawn. Bucket,
 * region and public base URL are shared by both groups, and path prefix and storage limit fields
 * are common to both. Result messages appear only while their state is non-null. The two buttons
 * at the bottom launch coroutines on a scope tied to the card's composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * The composable takes no parameters and returns nothing, so no value is read from or reported to
 * a caller; everything lives in the remembered state below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StorageConfigCard() {
    // provider starts as "cos", so the else branch further down (the COS fields) is what shows on
    // first composition.
    var provider by remember { mutableStateOf("cos") }
    var bucket by remember { mutableStateOf("") }
    var region by remember { mutableStateOf("") }
    var endpoint by remember { mutableStateOf("") }
    var accessKeyId by remember { mutableStateOf("") }
    var secretAccessKey by remember { mutableStateOf("") }
    var publicBaseUrl by remember { mutableStateOf("") }
    var pathPrefix by remember { mutableStateOf("") }
    // The storage limit is held as raw text; nothing in this function parses it, so whatever is
    // typed, including an empty string, stays as entered.
    var maxStorageMb by remember { mutableStateOf("") }
    var testing by remember { mutableStateOf(false) }
    val saving by remember { mutableStateOf(false) }
    // The Boolean flag picks the banner color and the String is the message shown; null means no
    // banner is drawn at all.
    var testResult by remember { mutableStateOf<Pair<Boolean, String>?>(null) }
    var saveResult by remember { mutableStateOf<String?>(null) }
    // This scope is cancelled when the card leaves composition, and any coroutine launched from
    // the buttons is cancelled with it.
    val scope = rememberCoroutineScope()

    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("存储配置", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(4.dp))
            Text(
                "配置知识库文件存储地址，切换后新上传的文档将存储到新地址",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(12.dp))
            Text("存储类型", style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.height(4.dp))
            // Provider toggle
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This chip is always drawn disabled and unselected, whatever provider holds, and
                // its click handler does nothing.
                FilterChip(
                    selected = false,
                    onClick = {},
                    label = { Text("腾讯云 COS") },
                    enabled = false
                )
                // Clicking writes "obs" into provider, which recomposes the card and switches the
                // branch below to the OBS fields.
                FilterChip(
                    selected = provider == "obs",
                    onClick = { provider = "obs" },
                    label = { Text("华为云 OBS") }
                )
            }
            Spacer(Modifier.height(12.dp))

            // Each field is passed as a value plus a setter lambda, so the child composables edit
            // this card's state rather than their own. Because bucket, region and publicBaseUrl go
            // to both branches, text typed there is kept when the provider changes.
            if (provider == "obs") {
                // OBS-specific fields
                ObsConfigFields(
                    bucket, { bucket = it },
                    region, { region = it },
                    endpoint, { endpoint = it },
                    accessKeyId, { accessKeyId = it },
                    secretAccessKey, { secretAccessKey = it },
                    publicBaseUrl, { publicBaseUrl = it }
                )
            } else {
                // COS-specific fields
                CosFieldsHolder(
                    bucket, { bucket = it },
                    region, { region = it },
                    publicBaseUrl, { publicBaseUrl = it }
                )
            }
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = pathPrefix,
                onValueChange = { pathPrefix = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyMedium,
                label = { Text("路径前缀") },
                placeholder = { Text("存储文件的目录前缀") },
                singleLine = true
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = maxStorageMb,
                onValueChange = { maxStorageMb = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyMedium,
                label = { Text("存储空间上限(MB)") },
                placeholder = { Text("0表示不限制") },
                singleLine = true
            )

            // The pair is destructured into ok and msg. For example, (true, msg) shows msg on
            // primaryContainer, while (false, msg) shows it on errorContainer.
            testResult?.let { (ok, msg) ->
                Spacer(Modifier.height(8.dp))
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = if (ok) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.errorContainer
                ) {
                    Text(msg, modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.bodySmall)
                }
            }
            // The color comes from a case-sensitive substring check (ignoreCase is false). A
            // message containing that substring is drawn in primary, and any other message is
            // drawn in error.
            saveResult?.let { msg ->
                Spacer(Modifier.height(8.dp))
                Text(
                    msg,
                    color = if (msg.contains("成功", false)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The coroutine sets testing, clears any previous test result so its banner
                // disappears, then resets testing. While testing is true, the label is replaced by
                // a 16 dp spinner.
                OutlinedButton(onClick = {
                    scope.launch {
                        testing = true
                        testResult = null
                        testing = false
                    }
                }, enabled = !testing && !saving) {
                    if (testing) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp) else Text("测试连接")
                }
                // Launching clears the previous save message, which removes its text line on the
                // next recomposition. The spinner swap follows the same pattern as the test
                // button.
                Button(onClick = {
                    scope.launch {
                        saveResult = null
                    }
                }, enabled = !saving && !testing) {
                    if (saving) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp) else Text("保存")
                }
            }
        }
    }
}
