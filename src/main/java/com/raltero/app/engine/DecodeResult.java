/*
 * Immutable value holding the outcome of an audio decode: raw PCM bytes, their duration, a success
 * flag, an error message and an optional file. The constructor fixes the sample rate at 16000 and
 * applies the defaults bitmask, so callers pass placeholder arguments for fields they want
 * defaulted. Equality and hashing cover every field, including the fixed rate.
 */
package com.raltero.app.engine;

import com.raltero.app.util.StringSteps;
import com.raltero.app.util.HashSteps;
import java.io.File;
import java.util.Arrays;
import java.util.Objects;

public final class DecodeResult {
    public final byte[] pcmBytes;
    public final int sampleRate;
    public final long durationMs;
    public final boolean success;
    public final String errorMsg;
    public final File pcmFile;

    // Bit 0x10 of defaults selects an empty errorMsg, bit 0x20 a null pcmFile.
    public DecodeResult(byte[] pcmBytes, long durationMs, boolean success, String errorMsg, File pcmFile, int defaults) {
        super();
        // Only bits 0x10 and 0x20 are read; a value of 0x30 applies both defaults, and other bits
        // have no effect.
        if ((defaults & 0x10) != 0) {
            errorMsg = "";
        }
        File file = (defaults & 0x20) != 0 ? null : pcmFile;
        this.pcmBytes = pcmBytes;
        // Not a parameter, so every instance reports 16000 regardless of the decoded data.
        this.sampleRate = 16000;
        this.durationMs = durationMs;
        this.success = success;
        this.errorMsg = errorMsg;
        this.pcmFile = file;
    }

    public byte[] getPcmBytes() {
        return pcmBytes;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public File getPcmFile() {
        return pcmFile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DecodeResult)) {
            return false;
        }
        DecodeResult other = (DecodeResult) o;
        // Objects.equals on arrays compares references, so two results with equal but separate
        // byte arrays are unequal.
        if (!Objects.equals(pcmBytes, other.pcmBytes)) {
            return false;
        }
        if (sampleRate != other.sampleRate) {
            return false;
        }
        if (durationMs != other.durationMs) {
            return false;
        }
        if (success != other.success) {
            return false;
        }
        if (!Objects.equals(errorMsg, other.errorMsg)) {
            return false;
        }
        if (!Objects.equals(pcmFile, other.pcmFile)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the content hash of the bytes, folds the middle fields through HashSteps
        // with multiplier 31, then adds the file hash, or 0 when the file is null.
        int result = Arrays.hashCode(pcmBytes) * 31;
        result = HashSteps.intField(sampleRate, result, 31);
        result = HashSteps.longField(durationMs, result, 31);
        result = HashSteps.booleanField(success, result, 31);
        result = HashSteps.objectField(errorMsg, result, 31);
        return result + (pcmFile == null ? 0 : pcmFile.hashCode());
    }

    @Override
    public String toString() {
        return StringSteps.startBuilder("DecodeResult(pcmBytes=", Arrays.toString(pcmBytes), ", sampleRate=").append(sampleRate)
                .append(", durationMs=").append(durationMs).append(", success=").append(success).append(", errorMsg=").append(errorMsg)
                .append(", pcmFile=").append(pcmFile).append(")").toString();
    }
}
