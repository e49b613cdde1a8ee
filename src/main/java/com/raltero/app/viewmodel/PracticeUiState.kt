package com.raltero.app.viewmodel

import com.raltero.app.data.Message

/**
 * 练习界面的UI状态
 */
data class PracticeUiState(
    val mode: String = "ai_customer",
    val sceneId: String = "",
    val sceneName: String = "",
    val customerProfile: String = "",
    val visitPurpose: String = "",
    val methodology: String = "",
    val targetGoal: String = "",
    val taskAiRole: String = "",
    /**
     * 客户情绪标签（供 UI 展示）
     */
    val customerEmotion: String = "neutral",
    val selectedRoleId: String = "",
    val companyInfo: String = "",
    val industry: String = "",
    val contactRole: String = "",
    val knownInfo: String = "",
    val sceneDetecting: Boolean = false,
    /**
     * 是否已识别场景
     */
    val sceneDetected: Boolean = false,
    /**
     * 场景输入方式
     */
    val sceneInputMode: String = "",
    val manualSceneName: String = "",
    val researchLoading: Boolean = false,
    val researchResult: String? = null,
    val researchError: String? = null,
    val productResearchLoading: Boolean = false,
    val productResearchResult: String? = null,
    val productResearchError: String? = null,
    val isPracticing: Boolean = false,
    val isAiSpeaking: Boolean = false,
    val aiThinking: Boolean = false,
    val isMicRecording: Boolean = false,
    val voiceEnabled: Boolean = true,
    val messages: List<Message> = emptyList(),
    val durationSeconds: Int = 0,
    val reviewGenerating: Boolean = false,
    val reviewJson: String? = null,
    val reviewScore: Int? = null,
    val reviewModelName: String? = null,
    val savedSessionId: String? = null,
    val recordingPath: String? = null,
    val voiceSelfEvalJson: String? = null,
    val voiceSelfEvalGenerating: Boolean = false,
    val whisperTip: String? = null,
    val whisperTipGenerating: Boolean = false,
    val researchCompleteness: Int = 0,
    val researchMissingInfo: List<String> = emptyList(),
    val researchClarifying: List<String> = emptyList(),
    val researchSources: List<String> = emptyList(),
    val researchCompliance: List<String> = emptyList(),
    val productCompleteness: Int = 0,
    val productMissingInfo: List<String> = emptyList(),
    val productClarifying: List<String> = emptyList(),
    val productSources: List<String> = emptyList(),
    val productCompliance: List<String> = emptyList(),
    val productCompetitive: List<String> = emptyList(),
    val visitOutline: String? = null,
    val visitOutlineLoading: Boolean = false,
    val hasPriorMemory: Boolean = false,
    val errorMessage: String? = null,
    /** 输入框里尚未发送的文字 */
    val input: String = "",
    /** 本次练习 AI 已回复的轮数 */
    val roundCount: Int = 0,
    /** 随下一条发言附上的图片（base64） */
    val userImageBase64: List<String> = emptyList(),
    /** 全屏通话界面；暂无入口打开它 */
    val isCallMode: Boolean = false,
    /** 通话界面：谁在说话 */
    val callSpeakerStatus: String = "",
    /** 通话界面：客户最近一句话的字幕 */
    val customerReplyText: String = ""
)
