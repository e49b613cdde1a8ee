/*
 * Runs a SplitTask over the given splitter and URI with a fixed 600000 ms (ten-minute) piece
 * length and SplitProgressReporter, returning its Result.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.AudioSplitter
import com.raltero.app.engine.SplitResult
import com.raltero.app.engine.SplitTask

/** 按每段 10 分钟分割音频，返回分割结果 */
internal suspend fun splitAudioUri(
    splitter: AudioSplitter,
    uri: android.net.Uri,
    originalSize: Long
): Result<SplitResult> {
    return SplitTask(splitter, uri, originalSize, SplitProgressReporter, 600000L)()
}
