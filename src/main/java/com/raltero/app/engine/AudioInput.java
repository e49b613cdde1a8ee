/*
 * Immutable holder for an audio clip as a base64 string with its duration in milliseconds; equals,
 * hashCode and toString cover all three fields.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class AudioInput{

    public final String base64;
    public final String format;
    public final long durationMs;

    public AudioInput(String base64,
    long durationMs){
this.base64 = base64;
// The format is fixed to "wav" for every instance; the constructor has no parameter for it.
this.format = "wav";
this.durationMs = durationMs;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof AudioInput)) return false;
        AudioInput o=(AudioInput)other;
        if(!Intrinsics.areEqual(base64,o.base64)) return false;
        if(!Intrinsics.areEqual(format,o.format)) return false;
        if(durationMs!=o.durationMs) return false;
        return true;
    }

    @Override
    public int hashCode(){
        // hashCode calls base64.hashCode(), so it needs a non-null base64, while equals compares
        // it through the null-tolerant areEqual.
        int result = base64.hashCode();
        result = 31 * result + format.hashCode();
        result = 31 * result + Long.hashCode(durationMs);
        return result;
    }

    @Override
    public String toString(){
        return "AudioInput(base64=" + base64 + ", format=" + format + ", durationMs=" + durationMs + ")";
    }
}
