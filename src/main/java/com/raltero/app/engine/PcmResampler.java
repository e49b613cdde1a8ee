/*
 * Turns a stream of raw PCM byte chunks into 16-bit samples at 16 kHz, in three stages per convert
 * call. First it decodes the first channel of each frame to shorts. Then it low-pass filters when
 * the input rate is at least twice the output rate. Finally it linearly interpolates to the output
 * rate. The read position, output count, last samples and filter history are kept in fields and
 * carry over between calls, so one instance serves one stream and its chunks must arrive in order.
 * Once the input ends, padSilence tops the output up to the length implied by all the input
 * consumed.
 */
package com.raltero.app.engine;

import kotlin.ranges.RangesKt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Converts interleaved PCM of any supported format to mono 16-bit samples at 16 kHz,
 * taking the first channel of each frame.
 */
public final class PcmResampler {
    /**
     * Counts input samples consumed at the input rate. It is advanced only on the resampling path.
     */
    public double inputPosition;
    /**
     * Counts output samples emitted since creation. Both convert and padSilence move it forward.
     */
    public int outputCount;
    /**
     * The last decoded, unfiltered sample. It is used as padding and as the fallback when
     * interpolation runs past the chunk.
     */
    public short lastSample;
    /**
     * The last FIR output. When filtering is on, it replaces lastSample for blending at the start
     * of a chunk.
     */
    private short lastFilteredSample;
    public final int channels;
    public final int bitsPerSample;
    public final boolean isFloatEncoding;
    public final boolean needsResample;
    public final double resampleRatio;
    public final boolean antiAliasing;
    public final float[] filterKernel;
    /**
     * Sized to the kernel (31), but only its first 30 entries are used. They hold the last 30
     * inputs of the previous chunk, and are zero before the first call.
     */
    public final float[] filterHistory;

    /**
     * Examples: 48000 Hz gives ratio 1/3 and the filter. 44100 Hz also gets the filter, because
     * integer division gives 2. 22050 Hz divides to 1, and 8000 Hz upsamples with ratio 2.0, so
     * neither is filtered. 16000 Hz skips resampling altogether.
     */
    public PcmResampler(int inputRate, int channels, int bitsPerSample, boolean isFloatEncoding) {
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.isFloatEncoding = isFloatEncoding;
        this.needsResample = inputRate != 16000;
        this.resampleRatio = this.needsResample ? 16000.0d / inputRate : 1.0d;
        this.antiAliasing = this.needsResample && inputRate / 16000 >= 2;
        if (this.antiAliasing) {
            // 31-tap windowed-sinc low-pass (Hamming window), normalised to unit gain
            double cutoff = (8000.0d / inputRate) * 0.8d;
            float[] filter = new float[31];
            double filterSum = 0.0d;
            for (int tap = 0; tap < 31; tap++) {
                // Tap offsets run from -15 to 15, so the kernel is symmetric about tap 15. At the
                // centre, the sinc's limit 2 * cutoff replaces the 0/0 division.
                double n = tap - (30 / 2.0d);
                double sinc = n == 0.0d ? cutoff * 2.0d : Math.sin(cutoff * 6.283185307179586d * n) / (n * 3.141592653589793d);
                // The Hamming weight is 0.08 at both ends and 1.0 at tap 15.
                double window = 0.54d - (0.46d * Math.cos((6.283185307179586d * tap) / 30));
                filter[tap] = (float) (sinc * window);
                filterSum += filter[tap];
            }
            // Dividing by the sum makes the taps total 1, so a constant input comes out unchanged.
            for (int tap = 0; tap < 31; tap++) {
                filter[tap] = (float) (filter[tap] / filterSum);
            }
            this.filterKernel = filter;
        } else {
            this.filterKernel = new float[0];
        }
        this.filterHistory = this.antiAliasing ? new float[this.filterKernel.length] : new float[0];
    }

    /** Repeats the last sample until the output has caught up with all input consumed so far. */
    public final short[] padSilence() {
        int targetCount;
        // convert rounds its output target down, while this rounds to nearest, which can leave one
        // sample to add. At ratio 1/3 after 1001 input samples, convert has produced floor(333.67)
        // = 333, and this returns one copy of lastSample to reach 334. Without resampling, it
        // always returns an empty array.
        if (this.needsResample && (targetCount = (int) Math.round(this.inputPosition * this.resampleRatio)) > this.outputCount) {
            int n = targetCount - this.outputCount;
            short[] padData = new short[n];
            for (int i = 0; i < n; i++) {
                padData[i] = this.lastSample;
            }
            this.outputCount = targetCount;
            return padData;
        }
        return new short[0];
    }

    /**
     * Reads length bytes of data starting at offset, and the integer divisions drop bytes that do
     * not fill a whole frame. An empty chunk or an unhandled bit depth yields an empty array and
     * leaves all state as it was.
     */
    public final short[] convert(int offset, int length, byte[] data) {
        short[] decoded;
        short[] filtered;
        short[] resampled;
        // Only 32-bit floats take this branch. A float flag with any other depth falls through to
        // the integer decoders.
        if (this.isFloatEncoding && this.bitsPerSample == 32) {
            FloatBuffer buffer = ByteBuffer.wrap(data, offset, length).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer();
            int sampleCount = length / 4;
            if (this.channels > 1) {
                decoded = new short[sampleCount / this.channels];
                for (int idx = 0; idx < decoded.length; idx++) {
                    // The buffer view starts at offset. Each float is scaled by 32767 and clamped,
                    // so 1.5 becomes 49150 and then 32767.
                    decoded[idx] = (short) RangesKt.coerceIn((int) (buffer.get(idx * this.channels) * 32767.0f), -32768, 32767);
                }
            } else {
                decoded = new short[sampleCount];
                for (int idx = 0; idx < decoded.length; idx++) {
                    decoded[idx] = (short) RangesKt.coerceIn((int) (buffer.get(idx) * 32767.0f), -32768, 32767);
                }
            }
        } else if (this.bitsPerSample == 16) {
            ShortBuffer buffer = ByteBuffer.wrap(data, offset, length).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            int sampleCount = length / 2;
            // Little-endian shorts need no scaling. With several channels, only every channels-th
            // sample is read.
            if (this.channels > 1) {
                decoded = new short[sampleCount / this.channels];
                for (int idx2 = 0; idx2 < decoded.length; idx2++) {
                    decoded[idx2] = buffer.get(idx2 * this.channels);
                }
            } else {
                decoded = new short[sampleCount];
                buffer.get(decoded);
            }
        } else if (this.bitsPerSample == 8) {
            decoded = new short[length / this.channels];
            for (int idx3 = 0; idx3 < decoded.length; idx3++) {
                // unsigned 8-bit centred on 128, widened to the 16-bit range
                int sample8bit = data[idx3 * this.channels + offset] & 255;
                // Examples: byte 255 gives 127 * 257 = 32639, and byte 0 gives -32896, which is
                // clamped to -32768.
                decoded[idx3] = (short) RangesKt.coerceIn((sample8bit - 128) * 257, -32768, 32767);
            }
        } else if (this.bitsPerSample == 24) {
            int frameBytes = this.channels * 3;
            decoded = new short[length / frameBytes];
            for (int idx4 = 0; idx4 < decoded.length; idx4++) {
                int base = idx4 * frameBytes + offset;
                int b0 = data[base] & 255;
                int b1 = data[base + 1] & 255;
                // b2 is left unmasked, so the sign of the top byte carries into the int. Shifting
                // right by 8 keeps the top 16 bits: for example, bytes 00 00 40 give 0x400000 >> 8
                // = 16384.
                int b2 = data[base + 2];
                decoded[idx4] = (short) (((b1 << 8) | (b2 << 16) | b0) >> 8);
            }
        } else if (this.bitsPerSample == 32) {
            int frameBytes = this.channels * 4;
            decoded = new short[length / frameBytes];
            for (int idx5 = 0; idx5 < decoded.length; idx5++) {
                int base = idx5 * frameBytes + offset;
                int b0 = data[base] & 255;
                int b1 = data[base + 1] & 255;
                int b2 = data[base + 2] & 255;
                int b3 = data[base + 3] & 255;
                // All four bytes are masked, and the sign comes from b3 shifted into bit 31.
                // Shifting right by 16 keeps the top 16 bits.
                decoded[idx5] = (short) (((b1 << 8) | b0 | (b2 << 16) | (b3 << 24)) >> 16);
            }
        } else {
            decoded = new short[0];
        }
        // Saved before lastSample moves on (the last filtered sample when filtering), because
        // output that falls before this chunk's first sample blends with it.
        short previousSample = this.antiAliasing ? this.lastFilteredSample : this.lastSample;
        // An empty chunk keeps the previous lastSample.
        if (decoded.length != 0) {
            this.lastSample = decoded[decoded.length - 1];
        }
        if (this.antiAliasing && decoded.length != 0 && this.filterKernel.length != 0) {
            // FIR low-pass, carrying the tail of the previous chunk in filterHistory
            int kernelLen = this.filterKernel.length;
            short[] result = new short[decoded.length];
            int histLen = kernelLen - 1;
            // The window is 30 history samples followed by the chunk, so output r sums
            // windowData[r..r+30]. The symmetric kernel delays the signal by 15 input samples.
            float[] windowData = new float[decoded.length + histLen];
            for (int h = 0; h < histLen; h++) {
                windowData[h] = this.filterHistory[h];
            }
            for (int w = 0; w < decoded.length; w++) {
                windowData[histLen + w] = decoded[w];
            }
            for (int r = 0; r < decoded.length; r++) {
                float acc = 0.0f;
                for (int k = 0; k < kernelLen; k++) {
                    acc += windowData[r + k] * this.filterKernel[k];
                }
                // The sum is truncated toward zero and clamped to the short range.
                result[r] = (short) RangesKt.coerceIn((int) acc, -32768, 32767);
            }
            this.lastFilteredSample = result[result.length - 1];
            // Keeps the window's last 30 entries for the next call. For a chunk shorter than 30
            // samples, these include older history.
            for (int h2 = 0; h2 < histLen; h2++) {
                this.filterHistory[h2] = windowData[decoded.length + h2];
            }
            filtered = result;
        } else {
            filtered = decoded;
        }
        if (this.needsResample) {
            if (filtered.length == 0) {
                resampled = new short[0];
            } else {
                // linear interpolation; positions are tracked across calls
                int currentOutputCount = this.outputCount;
                double endInputPosition = this.inputPosition + filtered.length;
                // Example at ratio 1/3 from a fresh instance: a 100-sample chunk gives
                // floor(33.33) = 33 outputs, at input indexes 0, 3, ..., 96.
                int expectedOutputCount = (int) Math.floor(this.resampleRatio * endInputPosition);
                int newSamplesCount = expectedOutputCount - currentOutputCount;
                if (newSamplesCount > 0) {
                    resampled = new short[newSamplesCount];
                    for (int j = 0; j < newSamplesCount; j++) {
                        double inputIndex = ((currentOutputCount + j) / this.resampleRatio) - this.inputPosition;
                        // A negative index means the output falls between the previous chunk's
                        // last sample and this chunk's first. For the next 100-sample chunk,
                        // output 33 sits at about 99 - 100 = -1, so alpha is about 0 and it takes
                        // almost entirely previousSample.
                        if (inputIndex < 0.0d) {
                            double alpha = 1.0d + inputIndex;
                            resampled[j] = (short) ((filtered[0] * alpha) + ((1.0d - alpha) * previousSample));
                        } else {
                            int lowerIndex = (int) inputIndex;
                            double alpha2 = inputIndex - lowerIndex;
                            int upperIndex = lowerIndex + 1;
                            // When upsampling, the last output of a chunk can land past its end.
                            // At ratio 2 with 10 samples, output 19 maps to 9.5, upperIndex 10 is
                            // out of range, and sample 9 is held.
                            if (upperIndex < filtered.length) {
                                resampled[j] = (short) ((filtered[upperIndex] * alpha2) + ((1.0d - alpha2) * filtered[lowerIndex]));
                            } else if (lowerIndex < filtered.length) {
                                resampled[j] = filtered[lowerIndex];
                            } else {
                                resampled[j] = this.lastSample;
                            }
                        }
                    }
                    this.inputPosition = endInputPosition;
                    this.outputCount = expectedOutputCount;
                } else {
                    // The input still counts as consumed even when no output was due, so later
                    // positions stay aligned.
                    this.inputPosition = endInputPosition;
                    resampled = new short[0];
                }
            }
        } else {
            resampled = filtered;
        }
        return resampled;
    }
}
