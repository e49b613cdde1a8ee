/*
 * Immutable description of one piece of audio: its position index, backing file, start and end
 * times, mime type, sample rate, channel count and a pass-through flag. equals compares all eight
 * fields. hashCode mixes them in declaration order of the constructor. toString prints them in
 * that same order.
 */
package com.raltero.app.engine;

import java.io.File;

import textcomparison.Checks;

public final class AudioSegment {
    public final int channelCount;
    public final long endMs;
    public final File file;
    public final int index;
    public final boolean isPassThrough;
    public final String mime;
    public final int sampleRate;
    public final long startMs;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioSegment)) {
            return false;
        }
        AudioSegment audioSegment = (AudioSegment) other;
        // Primitive fields are compared with ==, while file and mime go through Checks.areEqual.
        return this.index == audioSegment.index && Checks.areEqual(this.file, audioSegment.file) && this.startMs == audioSegment.startMs && this.endMs == audioSegment.endMs && Checks.areEqual(this.mime, audioSegment.mime) && this.sampleRate == audioSegment.sampleRate && this.channelCount == audioSegment.channelCount && this.isPassThrough == audioSegment.isPassThrough;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode of an int is the int itself, so the seed is index * 31 + file hash. For
        // example, index 2 with a file hash of 5 gives 67, which becomes 2077 after the multiply
        // by 31 before startMs is folded in.
        int[] parts = {this.index, this.file.hashCode()};
        int hash = com.raltero.app.util.HashSteps.longField(this.endMs, com.raltero.app.util.HashSteps.longField(this.startMs, (Integer.hashCode(parts[1]) + (Integer.hashCode(parts[0]) * 31)) * 31, 31), 31);
        // mime is the one reference field hashed with a null guard. A null mime adds 0 before the
        // sample rate and channel count are folded in.
        String mime = this.mime;
        return Boolean.hashCode(this.isPassThrough) + com.raltero.app.util.HashSteps.intField(this.channelCount, com.raltero.app.util.HashSteps.intField(this.sampleRate, (hash + (mime == null ? 0 : mime.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AudioSegment(index=");
        builder.append(this.index);
        builder.append(", file=");
        builder.append(this.file);
        builder.append(", startMs=");
        builder.append(this.startMs);
        builder.append(", endMs=");
        builder.append(this.endMs);
        builder.append(", mime=");
        builder.append(this.mime);
        builder.append(", sampleRate=");
        builder.append(this.sampleRate);
        builder.append(", channelCount=");
        builder.append(this.channelCount);
        builder.append(", isPassThrough=");
        return com.raltero.app.util.ToStringEnds.endWithBoolean(builder, this.isPassThrough, ")");
    }

    /**
     * No argument is checked, so every reference field is stored as given, null included.
     */
    public AudioSegment(int index, File file, long startMs, long endMs, String mime, int sampleRate, int channelCount, boolean isPassThrough) {
        this.index = index;
        this.file = file;
        this.startMs = startMs;
        this.endMs = endMs;
        this.mime = mime;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.isPassThrough = isPassThrough;
    }
}
