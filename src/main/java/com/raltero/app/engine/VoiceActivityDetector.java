package com.raltero.app.engine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * 基于音量阈值的语音活动检测器
 * 抑制静音帧，用短循环预缓冲避免截断语音开头
 */
public final class VoiceActivityDetector {

    /** 当前是否处于语音状态 */
    public volatile boolean inSpeech;

    /** 连续静音累计时长 ms */
    public volatile long silenceMs;

    /** 采样率 Hz */
    public final int sampleRate;

    /** 声道数 */
    public final int channels;

    /** 是否启用VAD，false=全帧穿透 */
    public final boolean enabled;

    /** 音量能量阈值 */
    public final double energyThreshold;

    /** 预滚动缓冲最大时长 ms */
    public final int maxPreRollMs;

    /** 静音超过此时长 ms 后停止发送，重置状态 */
    public final int silenceTimeoutMs;

    /** 预滚动缓冲区：保存近期静音帧 */
    public final kotlin.collections.n_2 preRollBuffer;

    /**
     * defaults 的各位表示对应参数取默认值
     */
    public VoiceActivityDetector(boolean enabled, double energyThreshold, int maxPreRollMs, int silenceTimeoutMs, int defaults) {
        // Each default bit replaces one argument: 1 gives 16000 Hz, 2 gives 2 channels, 4 gives
        // enabled, 8 gives threshold 50.0, 16 gives a 300 ms pre-roll, and 32 gives a 500 ms
        // silence timeout.
        this.sampleRate = (defaults & 1) != 0 ? 16000 : 0;
        this.channels = (defaults & 2) != 0 ? 2 : 0;
        this.enabled = (defaults & 4) != 0 ? true : enabled;
        this.energyThreshold = (defaults & 8) != 0 ? 50.0d : energyThreshold;
        this.maxPreRollMs = (defaults & 16) != 0 ? 300 : maxPreRollMs;
        this.silenceTimeoutMs = (defaults & 32) != 0 ? 500 : silenceTimeoutMs;
        int bytesPerMs = (this.sampleRate * this.channels) / 1000;
        this.preRollBuffer = new kotlin.collections.n_2();
    }

    /**
     * 处理一帧音频数据，返回待发送的帧列表（空=跳过此帧）。
     */
    public final List processFrame(byte[] frame) {
        b7.a.o(frame, "frame");
        // A disabled detector and empty frames skip analysis. They leave inSpeech, silenceMs and
        // the pre-roll buffer untouched.
        if (!this.enabled) {
            return androidx.core.view.n_2.c0(frame);
        }
        if (frame.length == 0) {
            return androidx.core.view.n_2.c0(frame);
        }
        // Integer division truncates. With 16000 Hz and 2 channels the divisor is 32000, so a
        // 3200-byte frame counts as 100 ms and a 20-byte frame as 0 ms.
        long frameDurationMs = frame.length * 1000L / (sampleRate * channels);

        // 计算音量能量（16位小端 PCM 的均方根）
        double volume = 0.0;
        if (frame.length != 0 && frame.length / 2 != 0) {
            int repeatCount = frame.length / 2;
            int index = 0;
            for (int i = 0; i < repeatCount; i++) {
                // The low byte is masked to unsigned and the high byte keeps its sign, giving a
                // signed little-endian sample. An odd trailing byte is ignored.
                double sample = (short) ((frame[index] & 0xFF) | (frame[index + 1] << 8));
                volume += (sample * sample);
                index += 2;
            }
            // Example: samples of ±100 give an RMS of 100, which passes the default threshold of
            // 50.
            volume = Math.sqrt(volume / repeatCount);
        }
        boolean hasVoice = volume >= energyThreshold;

        if (hasVoice) {
            List drainList = new ArrayList();
            // 刚从静音切换到说话，先排空预滚动缓冲
            if (!inSpeech) {
                // Buffered frames go out oldest first and ahead of the current frame, so the start
                // of the utterance is kept.
                drainList.addAll(preRollBuffer);
                preRollBuffer.clear();
                inSpeech = true;
                silenceMs = 0L;
            }
            drainList.add(frame);
            return drainList;
        }

        // 无语音
        if (inSpeech) {
            // Quiet frames inside speech are still sent until the accumulated silence reaches the
            // timeout. The frame that reaches it is dropped and the buffer is cleared.
            silenceMs += frameDurationMs;
            if (silenceMs >= silenceTimeoutMs) {
                // 静音超时，停止发送
                inSpeech = false;
                silenceMs = 0L;
                preRollBuffer.clear();
                return EmptyList.INSTANCE;
            }
            return androidx.core.view.n_2.c0(frame);
        }

        // 预缓冲区：保存最近 maxPreRollMs 的帧
        preRollBuffer.addLast(frame);
        // 裁剪到最大预滚动时长
        while (true) {
            // The total is recomputed after each removal of the oldest frame. With 100 ms frames
            // and a 300 ms limit, three frames remain. A single frame longer than the limit
            // empties the buffer.
            long totalMs = 0L;
            Iterator iterator = preRollBuffer.iterator();
            while (iterator.hasNext()) {
                totalMs += ((byte[]) iterator.next()).length * 1000L / (sampleRate * channels);
            }
            if (totalMs <= maxPreRollMs) break;
            if (preRollBuffer.isEmpty()) break;
            preRollBuffer.removeFirst();
        }
        // 静音不发
        return EmptyList.INSTANCE;
    }
}
