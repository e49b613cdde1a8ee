/*
 * Turns 16-bit PCM samples into comparable levels: computeSpectrum runs a Hann-windowed 2048-point
 * FFT and returns bin magnitudes in dB, bandLevels averages those bins over each Band's frequency
 * range, and measureLevel reports RMS, peak, crest and clipping for the raw block. targetGains
 * holds a fixed level per band relative to MID. The bin-to-hertz mapping assumes 44100 Hz input.
 */
package com.raltero.app.audiotuner;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * 频谱 / 电平 / 基准线分析。
 *
 * 所有函数无状态、无平台依赖。
 * 统一使用 dBFS 刻度（满刻度 = 0dB）。
 */
public abstract class SpectrumAnalysis {

    /** 各频段目标相对电平（dB）。 */
    public static final Map<SpectrumAnalyzer.Band, Double> targetGains;

    /** 2048 点汉宁窗 FFT，返回前 1024 个频点的幅度（dB）。 */
    public static double[] computeSpectrum(short[] samples) {
        // Samples past 2048 are ignored; shorter input leaves the rest of re at zero, which
        // zero-pads the transform.
        int count = Math.min(samples.length, 2048);
        double[] re = new double[2048];
        double[] im = new double[2048];
        double[] window = new double[2048];

        for (int n = 0; n < 2048; ++n) {
            window[n] = 0.5 * (1.0 - Math.cos(6.283185307179586 * (double) n / (double) 2047));
        }

        for (int n = 0; n < count; ++n) {
            // Dividing by 32768 puts samples in [-1, 1) so results read as dBFS; im stays zero
            // because the input is real.
            re[n] = (double) samples[n] / (double) 32768.0F * window[n];
        }

        // 位反转重排
        int i = 1;
        int j = 0;

        // j tracks i with its 11 bits reversed: for i=1 j becomes 1024, and for i=2 the carry
        // clears 1024 and sets 512, so elements 2 and 512 swap; swapping only when i<j moves each
        // pair once.
        while (i < 2048) {
            int bit = 1024;

            while ((j & bit) != 0) {
                j ^= bit;
                bit >>= 1;
            }

            j |= bit;
            if (i < j) {
                double swap = re[i];
                re[i] = re[j];
                re[j] = swap;
                swap = im[i];
                im[i] = im[j];
                im[j] = swap;
            }

            ++i;
        }

        // Each pass doubles the butterfly size, combining entries half a block apart with a
        // twiddle that starts at 1 and is rotated by -2π/size after each k.
        for (int size = 2; size <= 2048; size <<= 1) {
            double angle = -6.283185307179586 / (double) size;
            double baseRe = Math.cos(angle);
            double baseIm = Math.sin(angle);

            for (int start = 0; start < 2048; start += size) {
                int half = size / 2;
                double badIm = 0.0;
                double badRe = 1.0;

                for (int k = 0; k < half; ++k) {
                    int top = start + k;
                    double uRe = re[top];
                    double uIm = im[top];
                    int bottom = top + half;
                    double vRe = re[bottom];
                    double vIm = im[bottom];
                    double tRe = vRe * badRe - vIm * badIm;
                    double tIm = vRe * badIm + vIm * badRe;
                    re[top] = uRe + tRe;
                    im[top] = uIm + tIm;
                    re[bottom] = uRe - tRe;
                    im[bottom] = uIm - tIm;
                    double nextRe = badRe * baseRe - badIm * baseIm;
                    badIm = badRe * baseIm + badIm * baseRe;
                    badRe = nextRe;
                }
            }
        }

        // Only the lower 1024 bins are kept, since for real input the upper half mirrors them; the
        // 1e-9 floor limits silence to -180 dB instead of -Infinity.
        double[] magnitudes = new double[1024];

        for (int n = 0; n < 1024; ++n) {
            magnitudes[n] = 20.0 * Math.log10(Math.max(Math.sqrt(re[n] * re[n] + im[n] * im[n]), 1.0E-9));
        }

        return magnitudes;
    }

    /** 各频段内频点 dB 值的平均。 */
    public static LinkedHashMap<SpectrumAnalyzer.Band, Double> bandLevels(double[] spectrum) {
        // Each bin spans 44100/2048 ≈ 21.53 Hz; a 100–200 Hz band would cover bins floor(4.64)=4
        // to ceil(9.29)=10 and average those 7 values, and bin 0 is never used.
        double hz = 44100.0F / (double) 2048;
        LinkedHashMap<SpectrumAnalyzer.Band, Double> levels = new LinkedHashMap<>();
        SpectrumAnalyzer.Band[] bands = SpectrumAnalyzer.Band.values();
        int index = 0;

        for (int length = bands.length; index < length; ++index) {
            SpectrumAnalyzer.Band band = bands[index];
            int lo = Math.max(1, (int) Math.floor(band.getLoHz() / hz));
            int hi = Math.min(spectrum.length - 1, (int) Math.ceil(band.getHiHz() / hz));
            if (hi < lo) {
                levels.put(band, -120.0);
            } else {
                double energy = (double) 0.0F;
                int bin = lo;
                if (lo <= hi) {
                    while (true) {
                        energy += spectrum[bin];
                        if (bin == hi) {
                            break;
                        }
                        ++bin;
                    }
                }

                // This is the mean of dB values, not of linear power, so one loud bin raises it
                // less than a power average would.
                levels.put(band, energy / (double) (hi - lo + 1));
            }
        }

        return levels;
    }

    public static LevelMetrics measureLevel(short[] samples) {
        if (samples.length == 0) {
            return new LevelMetrics(-120.0F, -120.0F, (double) 0.0F, false);
        } else {
            double sumSq = (double) 0.0F;
            int peak = 0;
            int clipCount = 0;
            int index = 0;

            for (int length = samples.length; index < length; ++index) {
                double v = (double) samples[index];
                sumSq += v * v;
                // A sample of -32768 is promoted to int before Math.abs, giving 32768 and a 0 dB
                // peak rather than overflowing.
                int abs = Math.abs(samples[index]);
                if (abs > peak) {
                    peak = abs;
                }

                if (abs >= 32700) {
                    ++clipCount;
                }
            }

            double rmsDb = 20.0 * Math.log10(Math.max(Math.sqrt(sumSq / (double) samples.length) / (double) 32768.0F, 1.0E-9));
            double peakDb = 20.0 * Math.log10(Math.max((double) peak / (double) 32768.0F, 1.0E-9));
            // With integer division a 2048-sample frame gives 2048/1000 = 2, so three or more
            // samples at 32700 or above set clipped; blocks under 1000 samples are flagged by a
            // single one.
            boolean clipped;
            // 削波样本超过千分之一即判定为削波
            if (clipCount > samples.length / 1000) {
                clipped = true;
            } else {
                clipped = false;
            }

            return new LevelMetrics(rmsDb, peakDb, peakDb - rmsDb, clipped);
        }
    }

    static {
        // MID is the 0 dB reference; Kotlin's mapOf keeps this insertion order when iterated.
        SpectrumAnalyzer.Band sub = SpectrumAnalyzer.Band.SUB;
        double subGain = (double) -12.0F;
        SpectrumAnalyzer.Band bass = SpectrumAnalyzer.Band.BASS;
        double bassGain = (double) -4.0F;
        SpectrumAnalyzer.Band lowMid = SpectrumAnalyzer.Band.LOW_MID;
        double lowMidGain = (double) -1.0F;
        SpectrumAnalyzer.Band mid = SpectrumAnalyzer.Band.MID;
        double midGain = (double) 0.0F;
        SpectrumAnalyzer.Band upperMid = SpectrumAnalyzer.Band.UPPER_MID;
        double upperMidGain = (double) -2.0F;
        SpectrumAnalyzer.Band presence = SpectrumAnalyzer.Band.PRESENCE;
        double presenceGain = (double) -5.0F;
        SpectrumAnalyzer.Band air = SpectrumAnalyzer.Band.AIR;
        double airGain = (double) -10.0F;
        Pair[] pairs = new Pair[]{new Pair(sub, subGain), new Pair(bass, bassGain), new Pair(lowMid, lowMidGain), new Pair(mid, midGain), new Pair(upperMid, upperMidGain), new Pair(presence, presenceGain), new Pair(air, airGain)};
        targetGains = MapsKt.mapOf(pairs);
    }
}
