/*
 * Builds the settings route as a scaffold with a back button over a scrolling column of cards.
 * Most cards come from one shared row helper that shows a title, an optional subtitle and an
 * optional switch, and becomes clickable only when it gets a callback. The auto-save and TTS rows
 * have their own composables because they read stored values: the first keeps a checked and a
 * loaded state and writes changes through SessionPrefs on a coroutine, and the second reads
 * tts_settings and counts cached files before calling a card builder.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.SessionPrefs
import java.io.File
import kotlinx.coroutines.launch

/**
 * 设置页（settings 路由），按 SettingsScreenLambda6 的条目排列：录音通知、话术提示音、自动保存录音、
 * 数据保留、语音合成引擎、模型凭据管理、版本、隐私政策、用户协议。路由体 AppNavigation15Content99 传入四个回调；
 * modifier 使它与 NavigationKt 旧图的三行 SettingsScreen（同为四个回调）签名不同。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onNavigateToPrivacy: () -> Unit,
    onNavigateToUserAgreement: () -> Unit,
    onNavigateToAiSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold's padding values are applied before the 16dp margin, so the content clears the
    // top bar first, and verticalScroll comes last, so the padding stays outside the scrolling
    // area.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("设置") },
                navigationIcon = {
                    IconButton(onClick = onBack, content = NavigationLambda3)
                },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // This is the only shared row with a switch, and its on/off state lives inside the
            // row, starting on.
            SettingsRow("录音通知", "录音时显示通知栏", hasSwitch = true, onClick = null)
            SettingsRow("话术提示音", "收到AI建议时提示", hasSwitch = false, onClick = null)
            HorizontalDivider()
            SettingsAutoSaveRow()
            // The subtitle is fixed text, and no stored value is read to build it.
            SettingsRow("数据保留", "会话数据保留30天", hasSwitch = false, onClick = null)
            HorizontalDivider()
            SettingsTtsEngineRow()
            HorizontalDivider()
            // This row and the last two are the only ones given a callback, so only they render as
            // clickable cards.
            SettingsRow("模型凭据管理", "ASR、TTS、图像理解、文本模型凭据配置", hasSwitch = false, onClick = onNavigateToAiSettings)
            HorizontalDivider()
            SettingsRow("版本", "1.0.0", hasSwitch = false, onClick = null)
            // An empty subtitle skips the second Text, so this card shows only its title.
            SettingsRow("隐私政策", "", hasSwitch = false, onClick = onNavigateToPrivacy)
            SettingsRow("用户协议", "", hasSwitch = false, onClick = onNavigateToUserAgreement)
        }
    }
}

@Composable
private fun SettingsRow(title: String, subtitle: String, hasSwitch: Boolean, onClick: (() -> Unit)?) {
    // The state is remembered per row in the composition, starts true and is changed only by this
    // row's own switch.
    val switchOn = remember { mutableStateOf(true) }
    val content: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Medium)
                if (subtitle.isNotEmpty()) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            if (hasSwitch) Switch(checked = switchOn.value, onCheckedChange = { switchOn.value = it })
        }
    }
    // Both branches reuse the same content lambda, so the layout is identical and only click
    // handling and ripple differ.
    if (onClick != null) {
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) { content() }
    } else {
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) { content() }
    }
}

/** 自动保存录音：开关读写 SessionPrefs 的 auto_save_recording。 */
@Composable
private fun SettingsAutoSaveRow() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val checked = remember { mutableStateOf(false) }
    val loaded = remember { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once when the row enters composition, not on recomposition, and
    // the loader gets the effect's scope, so its work is cancelled if the row leaves.
    LaunchedEffect(Unit) { AutoSaveRecordingLoader(context, checked, loaded)(this) }
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text("自动保存录音", fontWeight = FontWeight.Medium)
            }
            // While loaded is false the switch is disabled. A toggle updates checked at once, then
            // saves on the remembered scope, and that save is cancelled if the row leaves
            // composition.
            Switch(
                checked = checked.value,
                enabled = loaded.value,
                onCheckedChange = { enabled ->
                    checked.value = enabled
                    scope.launch { SessionPrefs.saveAutoSaveRecording(context, enabled) }
                },
            )
        }
    }
}

/** 语音合成引擎：tts_settings 的 tts_engine，以及 cacheDir/tts_cache 的缓存条数。 */
@Composable
private fun SettingsTtsEngineRow() {
    val context = LocalContext.current
    // remember keeps the same preferences object across recompositions instead of looking it up
    // again.
    val prefs = remember { context.getSharedPreferences("tts_settings", Context.MODE_PRIVATE) }
    // "android" is used both when the key is absent and when getString returns null.
    val engine = remember { mutableStateOf(prefs.getString("tts_engine", "android") ?: "android") }
    // This is recomputed on every recomposition. listFiles returns null when the folder is missing
    // or is not a directory, which gives 0, and it counts only direct entries.
    val cacheCount = File(context.cacheDir, "tts_cache").listFiles()?.size ?: 0
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The builder's result is invoked with the Card's ColumnScope as receiver.
        TtsEngineSettingCard(cacheCount, engine, prefs, context)(this)
    }
}
