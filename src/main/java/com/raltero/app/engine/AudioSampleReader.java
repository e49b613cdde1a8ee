/*
 * Converts a range of 16-bit little-endian PCM samples in a file into floats by memory-mapping
 * only the bytes of that range. readSamples reads audioFile, and does so only when fileHandle and
 * audioFile are both set; it does not touch the other public fields.
 */
package com.raltero.app.engine;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import runtime.Checks;

/** Reads 16-bit little-endian PCM samples from a file as normalized floats. */

public final class AudioSampleReader {
    public final short[] samples;
    public int sampleCount = 0;
    public int readOffset = 0;
    public int writeOffset = 0;
    public int frameCount = 0;
    public boolean ended = false;
    public RandomAccessFile fileHandle = null;
    public File audioFile = null;

    public AudioSampleReader() {
        this.samples = new short[320000];
    }

    public final float[] readSamples(int start, int end) throws IOException {
        int need = end - start;
        // When end is less than or equal to start, the result is an empty array rather than an
        // exception.
        if (need <= 0) {
            return new float[0];
        }
        float[] out = new float[need];
        // With no file set, the caller still gets an array of need zeros.
        if (fileHandle == null || audioFile == null) {
            return out;
        }
        File file = audioFile;
        Checks.checkNotNull(file);
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        Throwable failure = null;
        try {
            // Each sample is two bytes, so sample index start begins at byte start*2, and the long
            // multiply keeps large indices from overflowing int.
            long offset = start * 2L;
            long avail = need * 2L;
            ByteBuffer bb = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, offset, avail);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < need; i++) {
                // Dividing by 32768 maps -32768..32767 onto -1.0 up to just under 1.0, so 16384
                // becomes 0.5.
                out[i] = (float) bb.getShort(i * 2) / 32768.0f;
            }
        } catch (Throwable e) {
            // The failure is kept so closeFinally receives it, and then it is rethrown unchanged.
            failure = e;
            throw e;
        } finally {
            Checks.closeFinally(raf, failure);
        }
        return out;
    }
}
