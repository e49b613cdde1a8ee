package com.raltero.app.viewmodel

import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.ReportType

/**
 * Value object for the audio import UI. Every field is final, so a change means building a new
 * instance, for example with copy. Two instances are equal only when all 49 fields match.
 */
data class AudioImportUiState(

    // 阶段
    val step: AudioImportStep = AudioImportStep.SELECT_AUDIO,

    // ASR 模型
    val modelReady: Boolean = false,
    val selectedModelType: OfflineModelManager.ModelType = OfflineModelManager.ModelType.PARAFORMER_DIALECT,
    /**
     * The constructor does not clamp this float. equals compares it with Float.compare rather than
     * ==.
     */
    val downloadProgress: Float = 0f,
    val transcribePhase: String = "",
    /**
     * The constructor enforces no range for this field and no relation to transcribeTotal. A total
     * of 0 or a progress above the total is stored as given.
     */
    val transcribeProgress: Int = 0,
    val transcribeTotal: Int = 0,
    val transcribeMessage: String = "",

    // 引擎
    val isCloudTranscription: Boolean = false,
    val isLocalFallback: Boolean = false,
    val engineFallbackNote: String = "",

    // 解码
    val decodeProgressMs: Long = 0L,
    /**
     * The constructor enforces no range for this field and no relation to decodeProgressMs.
     */
    val decodeTotalMs: Long = 0L,

    // 转写
    val segments: List<EditableSegment> = emptyList(),
    val sceneName: String = "通用沟通",
    val selectedSceneId: String = "",
    val selectedRole: String = "",
    val proLabel: String = "",
    val cliLabel: String = "",
    /**
     * The map is stored by reference like segments, so later changes to it show up in equals and
     * hashCode.
     */
    val speakerRoles: Map<Int, String> = emptyMap(),
    val speakerCount: Int = 0,
    val speakerDiarizationAvailable: Boolean = false,

    // 音频基本信息
    val audioDurationMs: Long = 0L,
    val audioUri: String = "",
    /**
     * May be null; the constructor does not check it.
     */
    val enhancedAudioUri: String? = null,
    val enhanceApplied: Boolean = false,

    // 降噪
    val enhanceMode: String = "",
    /**
     * The list is stored by reference like segments, so later changes to it show up in equals and
     * hashCode.
     */
    val trimRegions: List<Any> = emptyList(),
    val enhancedSampleRate: Int = 0,
    val denoiseScene: String = "",
    val enhanceEnabled: Boolean = false,
    val trimEnabled: Boolean = false,

    // 降噪
    val enhanceBusy: Boolean = false,
    val enhanceProgress: Float = 0f,
    val enhanceStage: String = "",
    val enhanceOnlyMode: Boolean = false,
    /**
     * May be null; the constructor does not check it.
     */
    val enhanceExportUri: String? = null,

    /**
     * The constructor does not check this index against the size of segments. Any int, including a
     * negative one, is stored as given.
     */
    val playingSegmentIndex: Int = -1,
    val isPlaying: Boolean = false,

    // 报告
    val generating: Boolean = false,
    val generatedSessionId: String = "",
    val linkInput: String = "",
    val reportType: ReportType = ReportType.AUTO,
    val knowledgeDeposited: Boolean = false,
    val depositMessage: String = "",

    val learningSummary: String = "",
    val summaryLoading: Boolean = false,

    /**
     * May be null; the constructor does not check it.
     */
    val error: String? = null,

    /** The review's speaker whose name is being edited (ReviewStepSpeakerSelectAction), as a string id. */
    val currentEditSpeakerId: String = "",
)
