/*
 * Builds the scrollable body of the AI settings screen from state holders supplied by the caller.
 * It lays out, in one column, an error card and the voice, text, vision, thinking-mode and
 * organization cards, followed by a final card. Each card receives the current .value of its
 * state, so a change to any holder recomposes that part. Save and test callbacks are handler
 * objects that get the shared CoroutineScope and the MutableState they write back into, so their
 * results land in the same state this class reads. The thinking-mode card appears only for super
 * admins, and the organization card only when an organization id is present.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.TextProviderConfig
import com.raltero.app.data.VoiceProviderConfig
import com.raltero.app.engine.OrgApiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * AI 设置页主体内容
 */
internal class AiSettingsContent(
    private val isSuperAdmin: Boolean,
    private val error: State<String?>,
    private val voiceConfig: State<VoiceProviderConfig?>,
    private val testVoiceResult: MutableState<Pair<Boolean, String>?>,
    private val testingVoice: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val textConfig: State<TextProviderConfig?>,
    private val testTextResult: MutableState<Pair<Boolean, String>?>,
    private val testingText: MutableState<Boolean>,
    private val thinkingMode: MutableState<String>,
    private val thinkingLoading: MutableState<Boolean>,
    private val thinkingSaving: MutableState<Boolean>,
    private val thinkingResult: MutableState<Pair<Boolean, String>?>,
    private val orgState: State<OrgMembershipState>,
    private val orgApiConfig: State<OrgApiConfig?>,
    private val sharingOrgConfig: MutableState<Boolean>,
    private val shareOrgResult: MutableState<String?>
) {
    /**
     * Apart from the remembered thinking-mode setter, each handler object and the voice save
     * lambda is created anew on every recomposition rather than kept across them.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The Box centres the width-limited column. The scaffold padding is applied before
        // verticalScroll, so it stays fixed while the content scrolls. The 16dp padding comes
        // after verticalScroll, so it scrolls with the content.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // 宽屏（手机横屏 ≥ 600dp）时居中限制内容宽度，避免内容拉太宽；竖屏全宽不受影响
            Column(
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Reading error.value here subscribes this composition to it. The card appears as
                // soon as a message is set and goes away when the value returns to null. An empty
                // string still counts as non-null and shows the card.
                if (error.value != null) {
                    Card(
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.errorContainer
                        )
                    ) {
                        // Receives the State holder itself rather than the current string.
                        AiSettingsScreenErrorText(error)
                    }
                }

                // 语音配置区
                VoiceConfigCard(
                    voiceConfig.value,
                    testVoiceResult.value,
                    testingVoice.value,
                    { newConfig -> scope.launch { AiSettingsScreenSaveVoiceConfig(newConfig, testVoiceResult) } },
                    VoiceConfigTestHandler(scope, testingVoice, testVoiceResult)
                )

                // 文本配置区
                TextConfigCard(
                    textConfig.value,
                    testTextResult.value,
                    testingText.value,
                    TextConfigSaveHandler(scope, testTextResult),
                    TextConfigTestHandler(scope, testingText, testTextResult)
                )

                // The save action stores the personal vision model and key; the clear action drops them.
                val openclawActions = VisionConfigSaveHandler(scope)
                // Both vision handlers are given only the scope. Unlike the voice and text cards,
                // the vision card gets no progress or result state from this class.
                VisionConfigCard(
                    onClearVisionConfig = VisionConfigClearHandler(scope),
                    onSaveVisionConfig = openclawActions
                )

                // 仅管理员可见的思考模式选项
                if (isSuperAdmin) {
                    // The setter is wrapped in remember without keys, so one instance survives
                    // recompositions, while the save action is rebuilt on each one. Both write
                    // thinkingMode and thinkingResult, and only the save also drives
                    // thinkingSaving. thinkingLoading is only read here.
                    ThinkingModeCard(
                        mode = thinkingMode.value,
                        thinkingLoading = thinkingLoading.value,
                        thinkingSaving = thinkingSaving.value,
                        thinkingResult = thinkingResult.value,
                        onModeChange = remember { ThinkingModeSetter(thinkingMode, thinkingResult) },
                        onSave = SaveThinkingModeAction(scope, thinkingSaving, thinkingResult, thinkingMode)
                    ) // ThinkingModeCard
                } // if (isSuperAdmin)

                // 组织专属 API 配置（已加入组织时显示）
                if (orgState.value.orgId.isNotBlank()) {
                    // This card is shown only when orgState's orgId contains non-whitespace text.
                    // The share handler receives the orgState holder rather than a snapshot. Both
                    // handlers report into shareOrgResult.
                    OrgApiConfigCard(
                        orgApiConfig = orgApiConfig.value,
                        orgState = orgState.value,
                        sharingOrgConfig = sharingOrgConfig.value,
                        shareOrgResult = shareOrgResult.value,
                        onShareOrgConfig = AiSettingsScreenShareOrgConfig(scope, sharingOrgConfig, shareOrgResult, orgState),
                        onSetResult = AiSettingsScreenApplyOrgConfig(scope, shareOrgResult)
                    )
                } // if (orgState.orgId.isNotBlank())

                // This card is always shown last, at full width, whatever the state held by this
                // class.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    // The card's content lambda runs with a ColumnScope receiver, and that
                    // receiver is passed on as this.
                    AiSettingsLambda3.content(this)
                }
            }
        }
    }
}
