package com.raltero.app.engine

import com.raltero.app.admin.AdminConfigManager

/**
 * 星宸录音文件转写引擎
 */
class XingchenFileTransEngine(appId: String, appKey: String) {

    companion object {
        /**
         * 从管理后台配置创建引擎实例
         */
        fun createFromConfig(): XingchenFileTransEngine? {
            val appId = AdminConfigManager.xingchenFileTransAppId
            val appKey = AdminConfigManager.xingchenFileTransAppKey
            // An empty app ID or key yields null; the enabled flag is not checked here, unlike
            // isAvailable.
            if (appId.isEmpty() || appKey.isEmpty()) return null
            return XingchenFileTransEngine(appId, appKey)
        }

        /**
         * 检查星宸录音文件转写服务是否可用
         */
        fun isAvailable(): Boolean {
            // Requires the switch on and both credentials non-empty, read from config on every
            // call.
            return AdminConfigManager.xingchenFileTransEnabled
                && AdminConfigManager.xingchenFileTransAppId.isNotEmpty()
                && AdminConfigManager.xingchenFileTransAppKey.isNotEmpty()
        }
    }

    data class FileTransResult(
        val segments: List<FileTransSegment>,
        val durationMs: Long = 0L,
        val rawResponse: Map<String, Any>? = null
    )

    data class FileTransSegment(
        val text: String,
        val speakerId: Int,
        val startMs: Long,
        val endMs: Long
    )

    /**
     * 轮询查询结果
     * @param code 状态码
     * @param msg 状态描述
     * @param data 识别结果
     */
    data class PollResult(
        val code: String,
        val msg: String,
        val data: Any? = null
    )

    private data class SegmentProcessResult(
        val failed: Boolean,
        val segments: List<FileTransSegment> = emptyList(),
        val maxSpeakerInSeg: Int = 0
    )

    /**
     * 分块转写结果
     * @param mergedSegments 合并后的完整转写结果
     * @param durationMs 总时长
     * @param failedSegmentIndices 失败的分块索引列表（空=全部成功）
     */
    data class SegmentedTranscribeResult(
        val mergedSegments: List<FileTransSegment>,
        val durationMs: Long,
        val failedSegmentIndices: List<Int>
    ) {
        /**
         * Looks only at failed indices, so a result with no segments still counts as success when
         * no chunk failed.
         */
        val isSuccess: Boolean get() = failedSegmentIndices.isEmpty()
        /**
         * True only when some text was merged and at least one chunk failed; if every chunk failed
         * and nothing was merged, both this and isSuccess are false.
         */
        val partialSuccess: Boolean get() = mergedSegments.isNotEmpty() && failedSegmentIndices.isNotEmpty()
    }

}
