/*
 * Converts 16-bit mono PCM at any source rate to 16 kHz. Each push runs the sample through a
 * 15-tap low-pass FIR held in a circular history. A phase accumulator then decides how many 16 kHz
 * samples that input yields. Each one is linearly interpolated and appended to output as
 * little-endian bytes. Calls must arrive in stream order, because history, phase and lastOutput
 * carry over between them.
 */
package com.raltero.app.engine;


import java.io.ByteArrayOutputStream;

/**
 * 音频重采样器 — 将任意采样率的 PCM 16-bit Mono 转为 16kHz Mono。
 */
public final class AudioResampler {
    public final double step;
    public final ByteArrayOutputStream output;

    // 加窗 sinc 低通滤波器（数值归一化，15-tap，频率比例为采样率比例）
    public final int[] coefficients;
    public final short[] history; // 循环缓冲区
    public int writeIndex = 0;    // 循环缓冲区写指针
    public double phase = 0.0;    // 重采样相位累加器

    public int lastOutput = 0;

    public AudioResampler(int sourceSampleRate) {
        // Output samples per input sample: at 48000 Hz it is 1/3, about one output per three
        // pushes on average; at 8000 Hz it is 2, so each push emits two.
        this.step = 16000.0 / sourceSampleRate;
        this.output = new ByteArrayOutputStream(16384);

        // ── 生成加窗 sinc FIR 低通滤波器 ────────────────────
        // taps = 15, cutoff = 0.875 × (16000 / sourceSampleRate)
        final int TAPS = 15;
        double fc = 14000.0 / sourceSampleRate;
        double[] h = new double[TAPS];
        for (int i = 0; i < TAPS; i++) {
            int m = i - (TAPS - 1) / 2; // 中心化偏移
            double sinc = (m == 0) ? 1.0 : Math.sin(Math.PI * fc * m) / (Math.PI * fc * m);
            // Hamming 窗
            double window = 0.54 - 0.46 * Math.cos(2.0 * Math.PI * i / (TAPS - 1));
            h[i] = sinc * window;
        }
        // 归一化到单位增益（DC = 1)
        double sum = 0;
        for (double v : h) sum += v;

        this.coefficients = new int[TAPS];
        for (int i = 0; i < TAPS; i++) {
            // Q15 固点数（变换 ±32767 有符号范围）
            coefficients[i] = kotlin.math.MathKt.roundToInt(h[i] / sum * 32768.0);
        }

        this.history = new short[TAPS];
    }

    public void push(int sample) {
        history[writeIndex] = (short) sample;
        writeIndex = (writeIndex + 1) % history.length;

        // FIR 卷积（取出循环缓冲区顺序）
        long acc = 0;
        for (int i = 0; i < history.length; i++) {
            int idx = (writeIndex + i) % history.length;
            acc += (long) history[idx] * coefficients[i];
        }
        int filtered = (int) (acc >> 15); // Q15 反量化

        phase += step;
        while (phase >= 1.0) {
            // 线性插值（Q15 子采样精度）
            int t = (int) ((1.0 - (phase - 1.0) / step) * 32768.0);
            int value = lastOutput + ((int) ((long) (filtered - lastOutput) * t) >> 15);
            int clamped = kotlin.ranges.RangesKt.coerceIn(value, -32768, 32767);
            output.write(clamped & 0xFF);
            output.write((clamped >> 8) & 0xFF);
            phase -= 1.0;
        }
        lastOutput = filtered;
    }
}
