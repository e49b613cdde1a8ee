/*
 * Immutable summary of an audio format: mime type, sample rate, channel count, duration and
 * whether the format is directly supported. equals compares all five fields. hashCode and toString
 * visit them in the same order.
 */
package com.raltero.app.engine;

import textcomparison.Checks;

public final class FormatInfo {
    public final int channelCount;
    public final long durationMs;
    public final boolean isDirectlySupported;
    public final String mime;
    public final int sampleRate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormatInfo)) {
            return false;
        }
        FormatInfo formatInfo = (FormatInfo) other;
        return Checks.areEqual(this.mime, formatInfo.mime) && this.sampleRate == formatInfo.sampleRate && this.channelCount == formatInfo.channelCount && this.durationMs == formatInfo.durationMs && this.isDirectlySupported == formatInfo.isDirectlySupported;
    }

    @Override
    public final int hashCode() {
        // Seeds with mime.hashCode() * 31, then folds in sampleRate, channelCount and durationMs
        // with multiplier 31. It finally adds Boolean.hashCode of the flag, which is 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(this.isDirectlySupported) + com.raltero.app.util.HashSteps.longField(this.durationMs, com.raltero.app.util.HashSteps.intField(this.channelCount, com.raltero.app.util.HashSteps.intField(this.sampleRate, this.mime.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FormatInfo(mime=");
        builder.append(this.mime);
        builder.append(", sampleRate=");
        builder.append(this.sampleRate);
        builder.append(", channelCount=");
        builder.append(this.channelCount);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(", isDirectlySupported=");
        return com.raltero.app.util.ToStringEnds.endWithBoolean(builder, this.isDirectlySupported, ")");
    }

    /**
     * Takes no null checks, so mime is stored exactly as given.
     */
    public FormatInfo(String mime, int sampleRate, int channelCount, long durationMs, boolean isDirectlySupported) {
        this.mime = mime;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.durationMs = durationMs;
        this.isDirectlySupported = isDirectlySupported;
    }
}
