package com.raltero.app.engine

/**
 * STT 识别结果统一格式
 */
data class SttResult(
    /** 识别文本 */
    val text: String,

    /** 是否为最终结果（false=中间结果/片段） */
    val isFinal: Boolean,

    /** 句子ID */
    val sentenceId: Int = 0,

    /** 说话人ID */
    val speakerId: String = "",

    /** 说话人标签 */
    val speakerLabel: String = "",

    /** 识别是否成功 */
    val success: Boolean = true,

    /** 错误信息 */
    val errorMsg: String? = null,

    /** 使用的引擎类型 */
    val engineType: SttEngineAdapter.EngineType = SttEngineAdapter.EngineType.CLOUD_TENCENT,

    val latencyMs: Int = 0
)
