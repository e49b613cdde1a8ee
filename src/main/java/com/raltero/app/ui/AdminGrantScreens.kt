package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** admin-member-upgrade: gives a membership level to accounts by phone number. */
@Composable
fun AdminMemberUpgradeScreen(navController: NavController) {
    AdminMemberUpgradeScreen(onBack = { navController.popBackStack() })
}

@Composable
fun AdminMemberUpgradeScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val phoneInput = remember { mutableStateOf("") }
    val selectedLevel = remember { mutableStateOf("member") }
    val isProcessing = remember { mutableStateOf(false) }
    val resultMessage = remember { mutableStateOf<String?>(null) }
    val resultSuccess = remember { mutableStateOf(false) }
    val member = MemberManager.stateFlow.collectAsState().value
    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    Scaffold(topBar = { AdminMemberUpgradeScreen2(onBack) }) { padding ->
        AdminMemberUpgradeScreen3(
            padding, rememberScrollState(), member.aiMinutesUsed, member.aiMinutesRemaining, phoneInput, selectedLevel,
            isProcessing, scope, resultMessage, resultSuccess, backend,
        )
    }
}

/** admin-grant-quota: adds quota (ASR, TTS, images, text tokens) to accounts by phone number. */
@Composable
fun AdminGrantQuotaScreen(navController: NavController) {
    AdminGrantQuotaScreen(onBack = { navController.popBackStack() })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminGrantQuotaScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val phoneInput = remember { mutableStateOf("") }
    val inputs = remember { List(4) { mutableStateOf("") } }
    val isProcessing = remember { mutableStateOf(false) }
    val resultMessage = remember { mutableStateOf<String?>(null) }
    val resultSuccess = remember { mutableStateOf(false) }
    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    Scaffold(
        topBar = {
            TopAppBar(title = adminGrantQuotaTitle, navigationIcon = { IconButton(onClick = onBack, content = adminGrantQuotaBackIcon) })
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Card(
                Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)),
                content = adminGrantQuotaIntroCard,
            )
            OutlinedTextField(
                phoneInput.value, { phoneInput.value = it }, Modifier.fillMaxWidth(),
                label = adminGrantQuotaPhoneLabel, placeholder = adminGrantQuotaPhonePlaceholder, singleLine = true,
            )
            Text("配额维度（单位见说明）：", style = MaterialTheme.typography.titleSmall)
            GrantQuotaField("ASR 转写时长", "分钟", inputs[0].value) { inputs[0].value = it }
            GrantQuotaField("TTS 语音时长", "分钟", inputs[1].value) { inputs[1].value = it }
            GrantQuotaField("图像理解", "次", inputs[2].value) { inputs[2].value = it }
            GrantQuotaField("文本 AI Token", "千 token（填 1 = 1000 token）", inputs[3].value) { inputs[3].value = it }
            Button(
                onClick = { grantQuota(scope, backend, phoneInput, inputs, isProcessing, resultMessage, resultSuccess) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProcessing.value && phoneInput.value.isNotBlank(),
                content = adminGrantQuotaSubmitLabel,
            )
            resultMessage.value?.let { msg ->
                Card(
                    Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = if (resultSuccess.value) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                        else MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f),
                    ),
                ) {
                    Text(
                        msg, Modifier.padding(16.dp), fontWeight = FontWeight.Bold,
                        color = if (resultSuccess.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    )
                }
            }
            if (isProcessing.value) Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/** One quota field: its name as the label, "0（unit）" as the placeholder. */
@Composable
internal fun GrantQuotaField(label: String, unit: String, value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), label = { Text(label) }, placeholder = { Text("0（$unit）") }, singleLine = true)
}

/**
 * The grant button: phones split on ASCII commas, each dimension sent only when above 0 (text in
 * thousands of tokens), then the backend's grant and its outcome.
 */
private fun grantQuota(
    scope: CoroutineScope, backend: CtyunBackendAdapter, phoneInput: MutableState<String>, inputs: List<MutableState<String>>,
    isProcessing: MutableState<Boolean>, resultMessage: MutableState<String?>, resultSuccess: MutableState<Boolean>,
) {
    val list = phoneInput.value.split(",").map { it.trim() }.filter { it.isNotBlank() }
    if (list.isEmpty()) {
        resultMessage.value = "请输入手机号"
        resultSuccess.value = false
        return
    }
    val quota = LinkedHashMap<String, Int>()
    listOf("asr_minutes", "tts_minutes", "image_count", "text_tokens").forEachIndexed { i, key ->
        val n = inputs[i].value.trim().toIntOrNull() ?: 0
        if (n > 0) quota[key] = if (key == "text_tokens") 1000 * n else n
    }
    if (quota.isEmpty()) {
        resultMessage.value = "请至少填写一个大于 0 的配额"
        resultSuccess.value = false
        return
    }
    isProcessing.value = true
    scope.launch {
        try {
            val result = backend.grantQuotaByPhone(list, quota)
            result.onSuccess {
                val grantedCount = it["grantedCount"] as? Number
                resultMessage.value = "成功为 " + (grantedCount?.toInt() ?: list.size) + " 个账号授予配额"
                resultSuccess.value = true
                phoneInput.value = ""
                inputs.forEach { s -> s.value = "" }
            }
            result.onFailure {
                resultMessage.value = "操作失败: " + it.message
                resultSuccess.value = false
            }
        } catch (e: Exception) {
            resultMessage.value = "操作失败: " + e.message
            resultSuccess.value = false
        } finally {
            isProcessing.value = false
        }
    }
}
