/*
 * Renders the AI provider settings and connects its cards to shared manager state.
 * AiSettingsScreen collects configuration flows from AiProviderManager and OrganizationManager,
 * keeps per-screen flags for tests, thinking mode and organisation sharing, and on first
 * composition runs the super-admin check, the config load and the thinking-mode load in that
 * order. It then hands everything to AiSettingsContent. The voice, text and vision cards copy the
 * stored values into editable local state and only build a config from the trimmed fields when a
 * save or test button is pressed. The cards report saves and tests through the callbacks they
 * receive, while VisionConfigSaveHandler launches the personal vision save on a coroutine scope
 * itself.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.TextFields
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.TextProviderConfig
import com.raltero.app.data.VoiceProviderConfig
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.OrgApiConfig
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.VisionModelConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The ai-settings route: the top bar over [AiSettingsContent], with the configs loaded on entry. */
@Composable
fun AiSettingsScreen(onBack: () -> Unit) {
    // The scope is tied to this composition, so any coroutine launched from it is cancelled when
    // the screen leaves.
    val scope = rememberCoroutineScope()
    // Starts false and changes only if checkSuperAdmin sets it, which needs a non-null backend.
    val isSuperAdmin = remember { mutableStateOf(false) }
    // collectAsState with no initial value only works on a StateFlow, so each of these starts from
    // the manager's current value. The State objects themselves, not their values, go to
    // AiSettingsContent so it reads the latest value.
    val error = AiProviderManager.errorState.collectAsState()
    val voiceConfig = AiProviderManager.voiceConfigState.collectAsState()
    val textConfig = AiProviderManager.textConfigState.collectAsState()
    val orgState = OrganizationManager.membershipStateFlow.collectAsState()
    val orgApiConfig = AiProviderManager.orgStatusState.collectAsState()
    // Each result pair holds a success flag and a message for testResultBadge; null means nothing
    // is shown.
    val testVoiceResult = remember { mutableStateOf<Pair<Boolean, String>?>(null) }
    val testingVoice = remember { mutableStateOf(false) }
    val testTextResult = remember { mutableStateOf<Pair<Boolean, String>?>(null) }
    val testingText = remember { mutableStateOf(false) }
    // "auto" is only the default until the thinking-mode load replaces it. ThinkingModeCard offers
    // "auto" and "off".
    val thinkingMode = remember { mutableStateOf("auto") }
    val thinkingLoading = remember { mutableStateOf(false) }
    val thinkingSaving = remember { mutableStateOf(false) }
    val thinkingResult = remember { mutableStateOf<Pair<Boolean, String>?>(null) }
    val sharingOrgConfig = remember { mutableStateOf(false) }
    val shareOrgResult = remember { mutableStateOf<String?>(null) }
    // The order matters: the thinking-mode load gets isSuperAdmin.value as it stands once the
    // check has returned. When BackendFactory.backend is null the check is skipped and the flag
    // stays false.
    LaunchedEffect(Unit) {
        BackendFactory.backend?.let { checkSuperAdmin(it, isSuperAdmin) }
        AiSettingsScreenLoadConfigs()
        AiSettingsScreenLoadThinkingMode(isSuperAdmin.value, thinkingLoading, thinkingMode)
    }
    // AiSettingsContent returns content that is invoked with the scaffold padding, so the cards
    // sit below the top bar.
    Scaffold(topBar = { AiSettingsScreenTopBar(onBack = onBack) }) { padding ->
        AiSettingsContent(
            isSuperAdmin.value, error, voiceConfig, testVoiceResult, testingVoice, scope, textConfig,
            testTextResult, testingText, thinkingMode, thinkingLoading, thinkingSaving, thinkingResult,
            orgState, orgApiConfig, sharingOrgConfig, shareOrgResult
        ).invoke(padding)
    }
}

/** Voice model card: AppID and AppKey with save, test and clear. */
@Composable
internal fun VoiceConfigCard(
    config: VoiceProviderConfig?,
    testResult: Pair<Boolean, String>?,
    isTesting: Boolean,
    onSave: (VoiceProviderConfig) -> Unit,
    onTest: (VoiceProviderConfig) -> Unit
) {
    // Keyed on config, so a new stored config replaces the fields and drops unsaved edits; a null
    // config gives empty fields.
    val appId = remember(config) { mutableStateOf(config?.appId ?: "") }
    val appKey = remember(config) { mutableStateOf(config?.appKey ?: "") }
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("语音模型", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(8.dp))
                // Comparing with true makes a null config show the not-configured badge.
                textConfigStatusBadge(config?.isConfigured == true)
            }
            OutlinedTextField(appId.value, { appId.value = it }, Modifier.fillMaxWidth(), label = AiSettingsLambda6.content, singleLine = true)
            OutlinedTextField(appKey.value, VoiceConfigAppKeyChange(appKey), Modifier.fillMaxWidth(), label = AiSettingsLambda7.content, singleLine = true)
            // The badge appears only after a test has produced a result.
            if (testResult != null) testResultBadge(testResult)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = VoiceConfigSaveClick(onSave, appId, appKey), content = AiSettingsLambda8.content)
                // The test button stays disabled while a test runs, and its label comes from
                // VoiceConfigButtonContent for the current isTesting.
                TextButton(onClick = VoiceConfigTestClick(onTest, appId, appKey), enabled = !isTesting) {
                    with(VoiceConfigButtonContent(isTesting)) { invoke() }
                }
                // Clearing goes through onSave, the same callback as saving.
                TextButton(onClick = VoiceConfigResetClick(onSave, appId, appKey)) { Text("清除个人星辰凭据") }
            }
        }
    }
}

/** Text model card ([TextConfigCardLambda1]): a custom OpenAI-compatible key, base URL and model. */
@Composable
internal fun TextConfigCard(
    config: TextProviderConfig?,
    onTestResult: Pair<Boolean, String>?,
    isTesting: Boolean,
    onSave: (TextProviderConfig) -> Unit,
    onTest: (TextProviderConfig) -> Unit
) {
    // A null config is replaced by a default TextProviderConfig, so the fields below always have
    // initial strings.
    val saved = config ?: TextProviderConfig()
    // Keyed on saved, so each new stored config resets all three fields.
    val apiKey = remember(saved) { mutableStateOf(saved.apiKey) }
    val baseUrl = remember(saved) { mutableStateOf(saved.baseUrl) }
    val chatModel = remember(saved) { mutableStateOf(saved.chatModel) }
    // Not keyed, so the show or hide choice survives config changes and starts hidden each time
    // the card enters composition.
    val showKey = remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // All of the card's fields and buttons are drawn by TextConfigCardLambda1, which gets the
        // field states and both callbacks.
        TextConfigCardLambda1(apiKey, baseUrl, chatModel, onTestResult, saved, showKey, onSave, isTesting, onTest).invoke(this)
    }
}

internal fun textConfigIcon(): ImageVector = Icons.Outlined.TextFields

@Composable
internal fun textConfigStatusBadge(isConfigured: Boolean) {
    // Picks between two fixed badges by the configured flag alone.
    if (isConfigured) AiSettingsLambda4.content() else AiSettingsLambda5.content()
}

/**
 * Each of these returns an onValueChange callback that writes the typed text into its state
 * unchanged; trimming happens only in textConfigOf.
 */
internal fun textConfigApiKeyChange(apiKey: MutableState<String>): (String) -> Unit = { apiKey.value = it }
internal fun textConfigBaseUrlChange(baseUrl: MutableState<String>): (String) -> Unit = { baseUrl.value = it }
internal fun textConfigChatModelChange(chatModel: MutableState<String>): (String) -> Unit = { chatModel.value = it }

/**
 * Wraps KeyDialogContent for the given visibility state as composable content.
 */
internal fun textConfigKeyVisibilityToggle(showKey: MutableState<Boolean>): @Composable () -> Unit = { KeyDialogContent(showKey) }

/** The API key's show/hide icon inside KeyDialogContent's button. */
@Composable
internal fun KeyDialogBody(showKey: MutableState<Boolean>) {
    // The icon shows the action a tap performs: VisibilityOff while the key is visible and
    // Visibility while it is hidden, with a matching description.
    Icon(if (showKey.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, if (showKey.value) "隐藏" else "显示")
}

@Composable
internal fun testResultBadge(result: Pair<Boolean, String>) {
    // A true flag draws the message in the primary colour and a false one in the error colour.
    Text(result.second, color = if (result.first) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall)
}

/**
 * The config is built from the fields at click time, with each value trimmed; a field holding only
 * spaces becomes an empty string.
 */
private fun textConfigOf(apiKey: MutableState<String>, baseUrl: MutableState<String>, chatModel: MutableState<String>) =
    TextProviderConfig(apiKey = apiKey.value.trim(), baseUrl = baseUrl.value.trim(), chatModel = chatModel.value.trim())

/**
 * Save and test build the config the same way, so a test always checks exactly what a save would
 * store.
 */
internal fun textConfigSaveClick(onSave: (TextProviderConfig) -> Unit, apiKey: MutableState<String>, baseUrl: MutableState<String>,
                                 chatModel: MutableState<String>): () -> Unit = { onSave(textConfigOf(apiKey, baseUrl, chatModel)) }

internal fun textConfigTestClick(onTest: (TextProviderConfig) -> Unit, apiKey: MutableState<String>, baseUrl: MutableState<String>,
                                 chatModel: MutableState<String>): () -> Unit = { onTest(textConfigOf(apiKey, baseUrl, chatModel)) }

/** Stores the personal vision model and key. */
internal class VisionConfigSaveHandler(private val scope: CoroutineScope) : (String, String) -> Unit {
    /**
     * The arguments are model first, then key, the same order VisionConfigCard uses for its save
     * callback.
     */
    override fun invoke(model: String, apiKey: String) {
        // The save runs on the given scope without waiting, so it is cancelled along with that
        // scope, for example when the screen leaves.
        scope.launch { VisionModelConfigManager.savePersonalVisionConfig(model, apiKey) }
    }
}

/** Vision model card: the personal model and key, saved or cleared. */
@Composable
internal fun VisionConfigCard(onClearVisionConfig: () -> Unit, onSaveVisionConfig: (String, String) -> Unit) {
    // The stored model is read once, on first composition; the key field always starts empty
    // because no stored key is read back.
    val model = remember { mutableStateOf(VisionModelConfigManager.getPersonalVisionModel()) }
    val apiKey = remember { mutableStateOf("") }
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text("视觉模型", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(model.value, { model.value = it }, Modifier.fillMaxWidth(), label = AiSettingsScreenLambda14, singleLine = true)
            OutlinedTextField(apiKey.value, { apiKey.value = it }, Modifier.fillMaxWidth(), label = AiSettingsLambda18.content, singleLine = true)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both values are trimmed before saving, so a key field left empty is passed as an
                // empty string.
                TextButton(onClick = { onSaveVisionConfig(model.value.trim(), apiKey.value.trim()) }, content = AiSettingsLambda19.content)
                // Clearing is left to the caller, and the fields here keep whatever they show.
                TextButton(onClick = onClearVisionConfig, content = AiSettingsLambda20.content)
            }
        }
    }
}

/** Vision thinking mode (super admin): auto or off, saved to the server. */
@Composable
internal fun ThinkingModeCard(
    mode: String,
    thinkingLoading: Boolean,
    thinkingSaving: Boolean,
    thinkingResult: Pair<Boolean, String>?,
    onModeChange: (String) -> Unit,
    onSave: () -> Unit
) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("视觉思考模式", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(8.dp))
                AiSettingsLambda21.content()
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both radios are disabled while the mode loads. A tap only reports the new mode
                // through onModeChange, and nothing is stored until onSave.
                RadioButton(mode == "auto", { ThinkingModeLambda1(onModeChange, "auto")() }, enabled = !thinkingLoading)
                Text("auto")
                RadioButton(mode == "off", { ThinkingModeLambda2(onModeChange, "off")() }, enabled = !thinkingLoading)
                Text("off")
            }
            if (thinkingResult != null) testResultBadge(thinkingResult)
            // The save button stays disabled while a save runs, and ThinkingModeSavingLambda picks
            // its label from thinkingSaving.
            TextButton(onClick = onSave, enabled = !thinkingSaving) { ThinkingModeSavingLambda(thinkingSaving).invoke(this) }
        }
    }
}

/** The organisation's API config: its status, sharing the own config (org admin) and applying the org's. */
@Composable
internal fun OrgApiConfigCard(
    orgApiConfig: OrgApiConfig?,
    orgState: OrgMembershipState,
    sharingOrgConfig: Boolean,
    shareOrgResult: String?,
    onShareOrgConfig: () -> Unit,
    onSetResult: () -> Unit
) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("组织配置：${orgState.orgName}", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(8.dp))
                // The status text appears only once the organisation's API config is known.
                if (orgApiConfig != null) OrgApiConfigStatusText(orgApiConfig).invoke()
            }
            if (shareOrgResult != null) Text(shareOrgResult, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only organisation admins see the share button, and it stays disabled while
                // sharing is in progress.
                if (orgState.isAdmin) TextButton(onClick = onShareOrgConfig, enabled = !sharingOrgConfig) { Text("共享到组织") }
                // This button shows for every member, admin or not.
                TextButton(onClick = onSetResult, content = AiSettingsLambda17.content)
            }
        }
    }
}
