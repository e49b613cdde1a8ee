/*
 * Immutable output of audio enhancement: 16-bit samples, their sample rate and a list of kept
 * regions. Construction rejects a null sample array or a null list.
 */
package com.raltero.app.engine;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 增强结果。{@code pcm} 是 16-bit PCM 采样。
 */
public final class EnhanceResult {

    public final short[] pcm;
    public final int sampleRate;
    public final List keptRegions;

    public EnhanceResult(short[] pcm,
    int sampleRate,
    List keptRegions) {
Intrinsics.checkNotNullParameter(pcm, "pcm");
Intrinsics.checkNotNullParameter(keptRegions, "keptRegions");
// The array and the list are stored by reference, not copied, so later changes made by the caller
// show through this object.
this.pcm = pcm;
this.sampleRate = sampleRate;
this.keptRegions = keptRegions;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof EnhanceResult)) return false;
        EnhanceResult o=(EnhanceResult)other;
        // On arrays, areEqual falls back to reference identity, so two results match only when
        // they share one pcm array. hashCode hashes the contents, which still keeps equal results
        // hashing alike.
        if(!Intrinsics.areEqual(pcm,o.pcm)) return false;
        if(sampleRate!=o.sampleRate) return false;
        if(!Intrinsics.areEqual(keptRegions,o.keptRegions)) return false;
        return true;
    }

    @Override
    public int hashCode(){
        int result = Arrays.hashCode(pcm);
        result = 31 * result + Integer.hashCode(sampleRate);
        result = 31 * result + keptRegions.hashCode();
        return result;
    }

    @Override
    public String toString(){
        // Arrays.toString prints every sample, so the output grows with the length of the clip.
        return "EnhanceResult(pcm=" + Arrays.toString(pcm) + ", sampleRate=" + sampleRate
        + ", keptRegions=" + keptRegions + ")";
    }
}
