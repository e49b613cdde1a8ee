/*
 * Renders an admin editor for speech-recognition engine settings stored in an AsrEngineConfig that
 * holds three parameter sets, one per tab. The caller owns all state: the loading flag, the error
 * text, the selected tab index and the config all arrive as Compose state holders. This code reads
 * them and writes back through them. ConfigContent picks the parameter set for the selected tab
 * and lays out one control per field, and each control's change callback goes through
 * updateCurrentParams, which copies the config with the edited set replaced. Both places map tab 0
 * to local, 1 to xingchen and every other index to importAudio, so they must change together.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.AsrEngineConfig

/**
 * Holds no data of its own. A tab click or a field edit writes into the passed state holders, and
 * the recomposition that follows reads the new values back, so the screen always shows what the
 * caller's state currently holds.
 */
@Composable
fun ConfigContent(
    padding: PaddingValues,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    selectedTab: MutableIntState,
    tabNames: List<String>,
    config: MutableState<AsrEngineConfig>
) {
    // While loading is true, only a centered spinner is drawn and the function returns early. No
    // error card, tabs or controls appear, and no edit can be made until the caller clears the
    // flag.
    if (loading.value) {
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
        return
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(padding)
    ) {
        // error.value is copied into a local because a property read through the MutableState
        // interface cannot be smart-cast to non-null. The local gives Text a plain String and
        // reads the state once per composition.
        val errorMessage = error.value
        if (errorMessage != null) {
            // The error card sits above the tab row, so it stays visible whichever tab is
            // selected. It is left out entirely when the error is null.
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer
                )
            ) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    modifier = Modifier.padding(12.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // Tab选项卡
        TabRow(
            selectedTabIndex = selectedTab.intValue
        ) {
            // Creates one tab per entry of tabNames, in list order. Clicking a tab writes its
            // index into the shared selectedTab, which recomposes this screen with the other
            // parameter set; the selected tab's label is drawn bold.
            tabNames.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTab.intValue == index,
                    onClick = { selectedTab.intValue = index },
                    text = {
                        Text(
                            text = title,
                            fontWeight = if (selectedTab.intValue == index) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                )
            }
        }

        // 当前Tab的参数
        val currentParams = when (selectedTab.intValue) {
            // Index 0 shows local and 1 shows xingchen; any other value, such as 2 or 7, falls
            // through to importAudio. updateCurrentParams uses the same mapping, so the values
            // shown are the values an edit changes.
            0 -> config.value.local
            1 -> config.value.xingchen
            else -> config.value.importAudio
        }

        // Only this inner column scrolls; the error card and tab row above it stay fixed. The
        // heading inside indexes tabNames directly with selectedTab, so the selected index must
        // lie within tabNames or that lookup throws.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // 当前引擎名
            Text(
                text = tabNames[selectedTab.intValue] + " 参数",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )

            // === 声纹模型 ===
            AdminConfigSectionTitle("声纹模型")
            // The options list has a single pair, so this select offers one choice. Its callback,
            // like every control's below, is wrapped in remember with no keys, so one lambda
            // instance is kept across recompositions. It still edits the right engine after a tab
            // switch because it reads selectedTab and config through their state holders when
            // invoked, not when created.
            AdminConfigSelect(
                label = "声纹识别模型",
                value = currentParams.speakerModel,
                options = listOf(
                    "campplus" to "CAM++（轻量快速，约10MB）"
                ),
                hint = "v1.8.5起统一使用CAM++模型，更轻量快速且短语音更鲁棒",
                onValueChange = remember {
                    { newModel: String ->
                        updateCurrentParams(config, selectedTab) { it.copy(speakerModel = newModel) }
                    }
                }
            )

            // === AHC聚类参数 ===
            AdminConfigSectionTitle("AHC聚类参数")
            // Float range 0.30..0.90 with step 0.02 spans (0.90 - 0.30) / 0.02 = 30 steps. This is
            // a narrower floor than the voiceprint thresholds below, which use 0.10..0.80.
            AdminConfigFloat(
                label = "AHC聚类合并阈值",
                value = currentParams.ahcClusterThreshold,
                step = 0.02f,
                range = 0.30f..0.90f,
                hint = "层次聚类中两个簇余弦相似度>=此值则合并为同一说话人。值越高聚类越严格(分出更多说话人)，越低合并越积极(减少说话人数)。导入音频专用，推荐0.50~0.65，默认0.55",
                onValueChange = remember {
                    { newVal: Float ->
                        updateCurrentParams(config, selectedTab) { it.copy(ahcClusterThreshold = newVal) }
                    }
                }
            )
            // Integer count limited to 1..10 in steps of 1, so a value of 0, meaning no minimum,
            // cannot be chosen here.
            AdminConfigInt(
                label = "AHC最小簇大小",
                value = currentParams.ahcMinClusterSize,
                step = 1,
                range = 1..10,
                hint = "embedding数少于此值的簇视为噪声合并到最近邻大簇。值越大合并越积极，值越小保留更多小簇。推荐3~4，默认3",
                onValueChange = remember {
                    { newVal: Int ->
                        updateCurrentParams(config, selectedTab) { it.copy(ahcMinClusterSize = newVal) }
                    }
                }
            )

            // === 声纹识别 ===
            AdminConfigSectionTitle("声纹识别")
            // The hint depends on the selected tab: index 2, the importAudio set, gets the text
            // tying this threshold to the AHC one, while every other index gets the general text.
            // Because it is computed during composition, a tab click switches it.
            AdminConfigFloat(
                label = "声纹匹配阈值",
                value = currentParams.voiceprintSimilarityThreshold,
                step = 0.02f,
                range = 0.10f..0.80f,
                hint = if (selectedTab.intValue == 2)
                    "AHC聚类模式下此值与AHC阈值含义相同，建议保持一致。余弦相似度>=此值认为同一说话人，推荐0.50~0.65"
                else
                    "两段声纹embedding的余弦相似度超过此值才认为是同一说话人。值越低越容易把不同人合并，值越高越容易把同一人拆分。推荐0.40~0.50，默认0.42",
                onValueChange = remember {
                    { newVal: Float ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintSimilarityThreshold = newVal) }
                    }
                }
            )
            // This and the next float fields use the same 0.10..0.80 range and 0.02 step as the
            // match threshold. Each writes only its own field of the current engine's set.
            AdminConfigFloat(
                label = "说话人差异分阈值",
                value = currentParams.voiceprintMaxSpeakerDiffScore,
                step = 0.02f,
                range = 0.10f..0.80f,
                hint = "两个说话人之间的声纹差异分低于此值视为可能是同一人（合并）。值越低越不容易合并，值越高越容易合并不同说话人。推荐0.30~0.45，默认0.36",
                onValueChange = remember {
                    { newVal: Float ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintMaxSpeakerDiffScore = newVal) }
                    }
                }
            )
            AdminConfigFloat(
                label = "候选确认阈值",
                value = currentParams.voiceprintCandidateConfirmThreshold,
                step = 0.02f,
                range = 0.10f..0.80f,
                hint = "新说话人声纹与已有说话人的最高相似度低于此值时确认是新说话人。值越低越容易产生新说话人，值越高越倾向归入已有说话人。推荐0.30~0.40，默认0.32",
                onValueChange = remember {
                    { newVal: Float ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintCandidateConfirmThreshold = newVal) }
                    }
                }
            )
            // Like the other count fields in this section, the value is limited to 1..10 in steps
            // of 1.
            AdminConfigInt(
                label = "最少embedding数",
                value = currentParams.voiceprintMinEmbeddingsBeforeNewSpeaker,
                step = 1,
                range = 1..10,
                hint = "声纹embedding数量达到此值后才允许创建新说话人。值越大越不容易产生碎片化说话人，但可能延迟新说话人识别。推荐3~4，默认3",
                onValueChange = remember {
                    { newVal: Int ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintMinEmbeddingsBeforeNewSpeaker = newVal) }
                    }
                }
            )
            // A Long field from 0 to 20000 in steps of 1000, which gives 21 values when stepped
            // from 0. The lower bound 0 is reachable, and the hint treats it as no lookback.
            AdminConfigLong(
                label = "回查窗口(ms)",
                value = currentParams.voiceprintLookbackMs,
                step = 1000L,
                range = 0L..20000L,
                hint = "实时录音时收到AI角色纠正后向前回查多少毫秒内的消息进行角色修正。0=不回查，越大修正范围越广但延迟越高。推荐实时4000~8000，离线导入0",
                onValueChange = remember {
                    { newVal: Long ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintLookbackMs = newVal) }
                    }
                }
            )
            // This count and the switch after it are stored independently. Nothing on this screen
            // hides or disables the switch based on the count.
            AdminConfigInt(
                label = "弱声纹阈值",
                value = currentParams.voiceprintWeakThreshold,
                step = 1,
                range = 1..10,
                hint = "说话人的声纹embedding数量少于此值时视为声纹信息不足（弱声纹），此时允许AI语义纠正覆盖声纹判断。推荐3~4，默认3",
                onValueChange = remember {
                    { newVal: Int ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintWeakThreshold = newVal) }
                    }
                }
            )
            // Each Boolean field of the current set is edited through a switch; the remembered
            // lambda receives the new Boolean and copies it into that field.
            AdminConfigSwitch(
                label = "弱声纹时AI覆盖",
                value = currentParams.voiceprintAiOverrideWhenWeak,
                hint = "当声纹信息不足（embedding<弱声纹阈值）时是否允许AI语义纠正覆盖声纹判断。勾选AI优先，不勾声纹优先。推荐勾选",
                onValueChange = remember {
                    { newVal: Boolean ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintAiOverrideWhenWeak = newVal) }
                    }
                }
            )
            // Another 1..10 count. This screen does not compare it with the weak threshold or with
            // the minimum embedding count.
            AdminConfigInt(
                label = "孤立声纹最大embedding",
                value = currentParams.voiceprintIsolatedMaxEmb,
                step = 1,
                range = 1..10,
                hint = "embedding数量少于此值的说话人视为孤立碎片，尝试合并到最近的已有说话人。值越大合并越积极，减少碎片说话人。推荐3~4，默认3",
                onValueChange = remember {
                    { newVal: Int ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintIsolatedMaxEmb = newVal) }
                    }
                }
            )
            // Shares the 0.10..0.80 range. No ordering against the match or candidate thresholds
            // is enforced here, so any combination within range can be saved to config.
            AdminConfigFloat(
                label = "声纹合并相似度阈值",
                value = currentParams.voiceprintMergeSimThreshold,
                step = 0.02f,
                range = 0.10f..0.80f,
                hint = "孤立碎片说话人与最近说话人的相似度超过此值时进行合并。值越低合并越容易，值越高合并越严格。推荐0.35~0.50，默认0.45",
                onValueChange = remember {
                    { newVal: Float ->
                        updateCurrentParams(config, selectedTab) { it.copy(voiceprintMergeSimThreshold = newVal) }
                    }
                }
            )

            // === 角色识别 ===
            AdminConfigSectionTitle("角色识别")
            // The only integer field whose range starts at 0, so the batch threshold can be set to
            // 0. The hint suggests 0 for offline import.
            AdminConfigInt(
                label = "分类批次阈值",
                value = currentParams.roleClassifyBatchThreshold,
                step = 1,
                range = 0..100,
                hint = "累计收到多少条消息后触发AI角色分类。值越大延迟越高但上下文越充分，值越小响应越快但可能误判。推荐实时3~5，离线导入0",
                onValueChange = remember {
                    { newVal: Int ->
                        updateCurrentParams(config, selectedTab) { it.copy(roleClassifyBatchThreshold = newVal) }
                    }
                }
            )
            // A Long delay from 0 to 10000 ms in steps of 500, which gives 21 values when stepped
            // from 0. 0 is allowed.
            AdminConfigLong(
                label = "分类延迟(ms)",
                value = currentParams.roleClassifyDelayMs,
                step = 500L,
                range = 0L..10000L,
                hint = "收到新消息后等待多少毫秒再触发AI角色分类（避免频繁调用）。0=收到即分类。推荐实时2000~4000，离线导入0",
                onValueChange = remember {
                    { newVal: Long ->
                        updateCurrentParams(config, selectedTab) { it.copy(roleClassifyDelayMs = newVal) }
                    }
                }
            )
            // Limited to 1..10, so some consecutive-role limit is always set.
            AdminConfigInt(
                label = "最大连续同角色",
                value = currentParams.roleMaxConsecutiveSameRole,
                step = 1,
                range = 1..10,
                hint = "同一角色连续出现超过此次数时强制触发分类（防止角色长时间不切换）。推荐3~4，默认3",
                onValueChange = remember {
                    { newVal: Int ->
                        updateCurrentParams(config, selectedTab) { it.copy(roleMaxConsecutiveSameRole = newVal) }
                    }
                }
            )
            // The minimum and maximum lengths have independent ranges, 5..100 and 20..200. No
            // check here relates them, so for example min 100 with max 20 is accepted as is.
            AdminConfigInt(
                label = "立场证据最小长度",
                value = currentParams.roleStanceEvidenceMinLen,
                step = 5,
                range = 5..100,
                hint = "AI角色分类时截取每条消息的最少字数作为立场判断依据。推荐15~30，默认20",
                onValueChange = remember {
                    { newVal: Int ->
                        updateCurrentParams(config, selectedTab) { it.copy(roleStanceEvidenceMinLen = newVal) }
                    }
                }
            )
            // The range starts at 20 with step 5, so reachable values from 20 run 20, 25, 30 and
            // onward up to 200.
            AdminConfigInt(
                label = "立场证据最大长度",
                value = currentParams.roleStanceEvidenceMaxLen,
                step = 5,
                range = 20..200,
                hint = "AI角色分类时截取每条消息的最多字数作为立场判断依据。推荐40~80，默认60",
                onValueChange = remember {
                    { newVal: Int ->
                        updateCurrentParams(config, selectedTab) { it.copy(roleStanceEvidenceMaxLen = newVal) }
                    }
                }
            )

            // === 标点处理 ===
            AdminConfigSectionTitle("标点处理")
            // The vocative and internal-pause switches below stay enabled and keep their values
            // when this one is off. Whether they take effect is left to whatever reads the config.
            AdminConfigSwitch(
                label = "积极补标点",
                value = currentParams.punctuationAggressive,
                hint = "勾选后为识别文本积极补充逗号、句号等标点。本地离线模型无服务端标点建议勾选；星辰云端已有服务端标点建议不勾选",
                onValueChange = remember {
                    { newVal: Boolean ->
                        updateCurrentParams(config, selectedTab) { it.copy(punctuationAggressive = newVal) }
                    }
                }
            )
            AdminConfigSwitch(
                label = "称呼语补逗号",
                value = currentParams.punctuationVocative,
                hint = "识别文本中出现称呼语（如'张律师'您好'）后自动补逗号。仅积极补标勾选时生效",
                onValueChange = remember {
                    { newVal: Boolean ->
                        updateCurrentParams(config, selectedTab) { it.copy(punctuationVocative = newVal) }
                    }
                }
            )
            AdminConfigSwitch(
                label = "内部停顿补逗号",
                value = currentParams.punctuationInternalPause,
                hint = "根据语音停顿特征在句内补充逗号（如'明天，我们去北京'）。仅积极补标勾选时生效",
                onValueChange = remember {
                    { newVal: Boolean ->
                        updateCurrentParams(config, selectedTab) { it.copy(punctuationInternalPause = newVal) }
                    }
                }
            )
            // Stored independently of the aggressive-punctuation switch; nothing here ties the two
            // together.
            AdminConfigSwitch(
                label = "强制拆分长句",
                value = currentParams.punctuationForceSplit,
                hint = "将超长无标点句子强制拆分为多个短句。一般建议不勾选，可能破坏语义完整性",
                onValueChange = remember {
                    { newVal: Boolean ->
                        updateCurrentParams(config, selectedTab) { it.copy(punctuationForceSplit = newVal) }
                    }
                }
            )

            // === 纠错处理 ===
            AdminConfigSectionTitle("纠错处理")
            // The dialect switch below can still be toggled while this one is off; each value is
            // written separately into the current engine's set.
            AdminConfigSwitch(
                label = "积极纠错",
                value = currentParams.correctionAggressive,
                hint = "勾选后使用全量同音常见ASR误识映射表纠错。本地离线模型误识率高建议勾选；星辰云端已有纠错建议不勾选",
                onValueChange = remember {
                    { newVal: Boolean ->
                        updateCurrentParams(config, selectedTab) { it.copy(correctionAggressive = newVal) }
                    }
                }
            )
            AdminConfigSwitch(
                label = "方言纠错",
                value = currentParams.correctionDialect,
                hint = "勾选后额外使用方言音混淆映射表纠错（医法律/保险/金融场景常见误识）。仅积极纠错'勾选时生效",
                onValueChange = remember {
                    { newVal: Boolean ->
                        updateCurrentParams(config, selectedTab) { it.copy(correctionDialect = newVal) }
                    }
                }
            )
            // Like the other switches, this changes only the selected tab's set; the other two
            // engines keep their own values.
            AdminConfigSwitch(
                label = "积极ITN转换",
                value = currentParams.itnAggressive,
                hint = "勾选后将中文数字转为阿拉伯数字（如'一百二十'120、'百分之九十'90%）。本地离线模型建议勾选；星辰云端已有ITN建议不勾选",
                onValueChange = remember {
                    { newVal: Boolean ->
                        updateCurrentParams(config, selectedTab) { it.copy(itnAggressive = newVal) }
                    }
                }
            )

            // 底部留白
            Spacer(Modifier.height(80.dp))
        }
    }
}

/** 按当前选中的Tab更新对应引擎的参数 */
private fun updateCurrentParams(
    config: MutableState<AsrEngineConfig>,
    selectedTab: MutableIntState,
    transform: (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams
) {
    // The config is read once, and the new value is built from that snapshot. Only the selected
    // engine's set passes through transform; the other two are carried over unchanged. Example:
    // with selectedTab 1 and a transform that sets speakerModel, the result is
    // current.copy(xingchen = transform(current.xingchen)), and local and importAudio keep their
    // old values.
    val current = config.value
    // Each edit assigns a whole new AsrEngineConfig to config.value. Readers of that state,
    // ConfigContent included, see the change on their next read.
    config.value = when (selectedTab.intValue) {
        // Must match the when in ConfigContent case by case: 0 is local, 1 is xingchen, and the
        // else branch covers every other index. Adding an engine means changing both mappings.
        0 -> current.copy(local = transform(current.local))
        1 -> current.copy(xingchen = transform(current.xingchen))
        else -> current.copy(importAudio = transform(current.importAudio))
    }
}
