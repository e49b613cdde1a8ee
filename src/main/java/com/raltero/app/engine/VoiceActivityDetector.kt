package com.raltero.app.engine

/**
 * 基于音量阈值的语音活动检测器
 * 抑制静音帧，用短循环预缓冲避免截断语音开头
 */
class VoiceActivityDetector(
    /** 是否启用VAD，false=全帧穿透 */
    val enabled: Boolean = true,
    /** 音量能量阈值 */
    val rmsThreshold: Double = 50.0,
    /** 预滚动缓冲最大时长 ms */
    val preBufferMs: Int = 300,
    /** 静音超过此时长 ms 后停止发送，重置状态 */
    val tailMs: Int = 500,
) {

    /** 当前是否处于语音状态 */
    @Volatile
    var inSpeech: Boolean = false

    /** 连续静音累计时长 ms */
    @Volatile
    var silenceMs: Long = 0L

    /** 采样率 Hz */
    val sampleRate: Int = 16000

    /** 每个采样的字节数（16 位 PCM） */
    val channels: Int = 2

    /** 预滚动缓冲区：保存近期静音帧 */
    val preRollBuffer = ArrayDeque<ByteArray>()

    /**
     * 处理一帧音频数据，返回待发送的帧列表（空=跳过此帧）。
     */
    fun segmentBySpeech(frame: ByteArray): List<ByteArray> {
        // A disabled detector and empty frames skip analysis. They leave inSpeech, silenceMs and
        // the pre-roll buffer untouched.
        if (!enabled) return listOf(frame)
        if (frame.isEmpty()) return listOf(frame)
        // Integer division truncates. With 16000 Hz and 2 channels the divisor is 32000, so a
        // 3200-byte frame counts as 100 ms and a 20-byte frame as 0 ms.
        val frameDurationMs = frame.size * 1000L / (sampleRate * channels)

        // 计算音量能量（16位小端 PCM 的均方根）
        var volume = 0.0
        if (frame.size / 2 != 0) {
            val repeatCount = frame.size / 2
            var index = 0
            for (i in 0 until repeatCount) {
                // The low byte is masked to unsigned and the high byte keeps its sign, giving a
                // signed little-endian sample. An odd trailing byte is ignored.
                val sample = ((frame[index].toInt() and 0xFF) or (frame[index + 1].toInt() shl 8)).toShort().toDouble()
                volume += sample * sample
                index += 2
            }
            // Example: samples of ±100 give an RMS of 100, which passes the default threshold of
            // 50.
            volume = Math.sqrt(volume / repeatCount)
        }
        val hasVoice = volume >= rmsThreshold

        if (hasVoice) {
            val drainList = ArrayList<ByteArray>()
            // 刚从静音切换到说话，先排空预滚动缓冲
            if (!inSpeech) {
                // Buffered frames go out oldest first and ahead of the current frame, so the start
                // of the utterance is kept.
                drainList.addAll(preRollBuffer)
                preRollBuffer.clear()
                inSpeech = true
                silenceMs = 0L
            }
            drainList.add(frame)
            return drainList
        }

        // 无语音
        if (inSpeech) {
            // Quiet frames inside speech are still sent until the accumulated silence reaches the
            // timeout. The frame that reaches it is dropped and the buffer is cleared.
            silenceMs += frameDurationMs
            if (silenceMs >= tailMs) {
                // 静音超时，停止发送
                inSpeech = false
                silenceMs = 0L
                preRollBuffer.clear()
                return emptyList()
            }
            return listOf(frame)
        }

        // 预缓冲区：保存最近 maxPreRollMs 的帧
        preRollBuffer.addLast(frame)
        // 裁剪到最大预滚动时长
        while (true) {
            // The total is recomputed after each removal of the oldest frame. With 100 ms frames
            // and a 300 ms limit, three frames remain. A single frame longer than the limit
            // empties the buffer.
            val totalMs = preRollBuffer.sumOf { it.size * 1000L / (sampleRate * channels) }
            if (totalMs <= preBufferMs) break
            if (preRollBuffer.isEmpty()) break
            preRollBuffer.removeFirst()
        }
        // 静音不发
        return emptyList()
    }
}
