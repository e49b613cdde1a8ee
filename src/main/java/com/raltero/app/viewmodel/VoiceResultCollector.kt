/*
 * Turns speech recognition results into view-model actions: every result updates the displayed
 * text, and a final non-blank transcript is matched by substring against keyword lists to pick a
 * mode change, an event or a visual question. Branches are tested in order, so the first matching
 * list wins. Final failures are sorted by message prefix: fatal ones count toward a retry limit
 * that ends voice input, transient ones only show a hint.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.SttResult
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private val TAKE_PHOTO_KEYWORDS = listOf(
    "拍照", "拍一张", "拍张照", "拍个照", "照相", "截图", "截屏", "摄像", "拍照片", "识别",
    "看一下", "看看", "重拍", "重新拍", "再拍", "再拍一张", "重新拍照", "换一张", "重新看一下", "再看看",
    "重新识别", "再识别"
)

private val MAP_KEYWORDS = listOf("地图", "导航", "带路", "怎么走", "去哪", "路线", "打开地图", "打开导航")

private val SCENE_DESC_KEYWORDS = listOf(
    "场景", "描述", "这是什么", "周围", "描述一下", "说说", "讲讲", "什么情况", "什么画面"
)

private val OBJECT_KEYWORDS = listOf("检测", "物体", "行人", "车辆", "前面", "引导", "目标", "识别人")

private val OBSTACLE_KEYWORDS = listOf("避障", "危险", "障碍", "台阶", "撞")

private val READ_ALOUD_KEYWORDS = listOf("朗读", "读出来", "念", "播报", "读一下", "读文字", "念出来", "读")

private val OCR_KEYWORDS = listOf("文字", "菜单", "路牌", "识别文字")

private val EXIT_KEYWORDS = listOf(
    "返回", "退出", "后退", "回去", "关闭", "回到", "切换到", "关闭语音", "停止语音", "不用了"
)

private val QUERY_KEYWORDS = listOf(
    "帮我找", "找一下", "在哪", "在哪里", "有没有", "告诉我", "是什么", "多少个", "长什么样", "能不能",
    "安全吗", "有没有人", "有没有车", "有台阶吗", "门口在", "水杯", "药", "手机", "钥匙", "钱包",
    "椅子", "桌子", "门", "电梯", "树", "花", "草", "人", "车", "动物", "颜色", "什么东西"
)

/**
 * A single-character keyword such as 人 or 车 matches any sentence that contains that character.
 */
private fun matchesAny(text: String, keywords: List<String>): Boolean =
    keywords.any { text.contains(it) }

class VoiceResultCollector(private val viewModel: VisualAssistantViewModel) : FlowCollector<SttResult> {
    override suspend fun emit(result: SttResult) {
        val text = result.text
        // Non-final results reach this line too, so the shown text follows the recognizer while it
        // is still listening.
        viewModel.voiceTextState.value = text

        if (result.isFinal && text.isNotBlank()) {
            // Reset turn counter on success
            viewModel.voiceTurnCount = 0
            // Lowercasing changes only Latin letters; the Chinese keywords match the text
            // unchanged.
            val lower = text.lowercase(Locale.ROOT)
            // If no branch applies, nothing else happens; the text is still shown and the counter
            // still reset.
            when {
                // 识别 is a photo keyword but also occurs in 识别文字 and 识别人; excluding those lets 识别人
                // reach the object branch and 识别文字 the OCR branch.
                matchesAny(lower, TAKE_PHOTO_KEYWORDS) && !matchesAny(lower, listOf("识别文字", "识别人")) -> { viewModel.stopVoiceSession(); viewModel.eventChannel.tryEmit(VoiceCommand.TakePhoto) }
                matchesAny(lower, MAP_KEYWORDS) -> { viewModel.setMode(VisualAssistantViewModel.Mode.GPS_NAV); viewModel.openMap(speak = true) }
                matchesAny(lower, SCENE_DESC_KEYWORDS) -> { viewModel.setMode(VisualAssistantViewModel.Mode.SCENE); viewModel.pauseForSpeak() }
                matchesAny(lower, OBJECT_KEYWORDS) -> { viewModel.setMode(VisualAssistantViewModel.Mode.DETECT); viewModel.pauseForSpeak() }
                matchesAny(lower, OBSTACLE_KEYWORDS) -> { viewModel.setMode(VisualAssistantViewModel.Mode.DEPTH); viewModel.pauseForSpeak() }
                // Because 读 alone is a keyword, 读文字 ends here even though it also contains the OCR
                // keyword 文字.
                matchesAny(lower, READ_ALOUD_KEYWORDS) -> { viewModel.eventChannel.tryEmit(VoiceCommand.ReadAloud) }
                matchesAny(lower, OCR_KEYWORDS) -> { viewModel.setMode(VisualAssistantViewModel.Mode.OCR_READ); viewModel.pauseForSpeak() }
                matchesAny(lower, EXIT_KEYWORDS) -> { viewModel.resetVoiceInput(); viewModel.eventChannel.tryEmit(VoiceCommand.GoBack) }
                // Query keywords are checked last, so 有台阶吗 is handled by the obstacle branch via
                // 台阶, not here.
                matchesAny(lower, QUERY_KEYWORDS) -> askQuestion(text)
                // Without a keyword, treat the utterance as a question only if a previous prompt exists
                // and we're not in OCR/GPS mode
                viewModel.lastPrompt.isNotBlank()
                    && viewModel.modeState.value != VisualAssistantViewModel.Mode.OCR_READ
                    && viewModel.modeState.value != VisualAssistantViewModel.Mode.GPS_NAV -> askQuestion(text)
            }
        } else if (result.isFinal && !result.success && !result.errorMsg.isNullOrBlank()) {
            // Voice recognition failed — handle based on error type
            val err = result.errorMsg
            // Only final failures with a non-blank message get here; a message with neither prefix
            // is ignored.
            if (err.startsWith("FATAL:")) {
                // Grows across consecutive fatal failures and is cleared by any final non-blank
                // transcript, so maxVoiceRetries fatal errors without a success in between trigger
                // the fallback.
                viewModel.voiceTurnCount++
                if (viewModel.voiceTurnCount >= viewModel.maxVoiceRetries) {
                    viewModel._hintMessage.value = "语音识别不可用，建议使用拍照按钮"
                    // Launched in viewModelScope, so emit returns without waiting for the haptic
                    // pattern.
                    viewModel.viewModelScope.launch {
                        LearningHapticManager.launchVoiceSessionError(viewModel)
                    }
                    viewModel.resetVoiceInput()
                }
            } else if (err.startsWith("TRANSIENT:")) {
                viewModel._hintMessage.value = "未识别到语音，请再说一次"
            }
        }
    }

    private fun askQuestion(question: String) {
        val ask = { viewModel.askVisualQuestion(question) }
        viewModel.stopVoiceSession()
        ask.invoke()
        // The session is restarted only if _voiceListening is still true after askVisualQuestion
        // returns.
        if (viewModel._voiceListening.value) viewModel.launchVoiceSession()
    }
}
