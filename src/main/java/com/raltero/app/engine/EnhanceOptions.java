/*
 * Immutable bundle of audio-enhancement settings, grouped by stage: silence trimming, high-pass,
 * noise gate, voice boost, RMS shaping, spectral and RNNoise denoising, FFT framing and
 * transcoding. The constructor copies each argument unchecked, except that denoiseScene must be
 * non-null, and it sets trimPadMs and rmsPercentile to constants. equals, hashCode and toString
 * cover all 28 fields in declaration order, so two option sets are equal only when every setting
 * matches.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

/**
 * 增强总参数。
 */
public final class EnhanceOptions {

    // —— 总开关 & 静音裁剪
    public final boolean reduceNoise;
    /**
     * No range check: zero or negative durations are stored as passed.
     */
    public final boolean trimSilence;
    public final long maxSilenceMs;
    /**
     * trimPadMs has no constructor parameter, so every instance carries 150.
     */
    public final long trimPadMs;

    // —— HP 高通
    public final float hpCutoffHz;

    // —— 噪声门禁
    public final float gateMultiplier;
    public final float gateFloorRatio;
    public final int gateAttackMs;
    public final int gateReleaseMs;

    // —— 语音增强
    public final float voiceCenterHz;
    public final float voiceGainDb;
    public final float voiceQ;

    // —— RMS 整形
    public final float targetRms;
    public final float rmsGainMax;
    /**
     * rmsPercentile is fixed at 0.75 for every instance and cannot be set through the constructor.
     */
    public final float rmsPercentile;

    // —— 静音判定
    public final float noiseFloorRatio;

    // —— Spectral 降噪
    public final boolean spectralEnable;
    /**
     * The spectral values are stored and compared even when spectralEnable is false, so two
     * configs with spectral denoising off still differ if these values differ.
     */
    public final float spectralOversub;
    public final float spectralFloor;
    public final float spectralNoiseRatio;
    public final float spectralTempSmooth;

    // —— FFT 分帧
    public final float fftFrameMs;
    public final float fftHopRatio;

    // —— RNNoise 降噪
    public final String denoiseScene;
    /**
     * denoiseAlgo is the one reference field that may be null: the constructor does not check it,
     * hashCode maps null to 0, and toString prints "null".
     */
    public final String denoiseAlgo;
    public final float rnnoiseBlend;

    // —— 转码
    public final boolean transcodeEnabled;
    /**
     * transcodeTargetRate is likewise kept and compared when transcodeEnabled is false.
     */
    public final int transcodeTargetRate;

    /**
     * Arguments are positional, and many neighbours share a type (the four spectral floats, for
     * example), so a swapped pair compiles and changes behaviour without any error; keep call
     * sites in this exact order. The 26 parameters fill 26 of the 28 fields.
     */
    public EnhanceOptions(boolean reduceNoise,
    boolean trimSilence,
    long maxSilenceMs,
    float hpCutoffHz,
    float gateMultiplier,
    float gateFloorRatio,
    int gateAttackMs,
    int gateReleaseMs,
    float voiceCenterHz,
    float voiceGainDb,
    float voiceQ,
    float targetRms,
    float rmsGainMax,
    float noiseFloorRatio,
    boolean spectralEnable,
    float spectralOversub,
    float spectralFloor,
    float spectralNoiseRatio,
    float spectralTempSmooth,
    float fftFrameMs,
    float fftHopRatio,
    String denoiseScene,
    String denoiseAlgo,
    float rnnoiseBlend,
    boolean transcodeEnabled,
    int transcodeTargetRate) {
// Only denoiseScene is checked. Every number and flag is stored without validation, so a negative
// fftHopRatio, a zero fftFrameMs or an rnnoiseBlend above 1 is kept as given.
Intrinsics.checkNotNullParameter(denoiseScene, "denoiseScene");
this.reduceNoise = reduceNoise;
this.trimSilence = trimSilence;
this.maxSilenceMs = maxSilenceMs;
this.trimPadMs = 150L;
this.hpCutoffHz = hpCutoffHz;
this.gateMultiplier = gateMultiplier;
this.gateFloorRatio = gateFloorRatio;
this.gateAttackMs = gateAttackMs;
this.gateReleaseMs = gateReleaseMs;
this.voiceCenterHz = voiceCenterHz;
this.voiceGainDb = voiceGainDb;
this.voiceQ = voiceQ;
this.targetRms = targetRms;
this.rmsGainMax = rmsGainMax;
this.rmsPercentile = 0.75f;
this.noiseFloorRatio = noiseFloorRatio;
this.spectralEnable = spectralEnable;
this.spectralOversub = spectralOversub;
this.spectralFloor = spectralFloor;
this.spectralNoiseRatio = spectralNoiseRatio;
this.spectralTempSmooth = spectralTempSmooth;
this.fftFrameMs = fftFrameMs;
this.fftHopRatio = fftHopRatio;
this.denoiseScene = denoiseScene;
this.denoiseAlgo = denoiseAlgo;
this.rnnoiseBlend = rnnoiseBlend;
this.transcodeEnabled = transcodeEnabled;
this.transcodeTargetRate = transcodeTargetRate;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof EnhanceOptions)) return false;
        EnhanceOptions o=(EnhanceOptions)other;
        if(reduceNoise!=o.reduceNoise) return false;
        if(trimSilence!=o.trimSilence) return false;
        if(maxSilenceMs!=o.maxSilenceMs) return false;
        if(trimPadMs!=o.trimPadMs) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode, so equal options always hash alike.
        if(Float.compare(hpCutoffHz,o.hpCutoffHz)!=0) return false;
        if(Float.compare(gateMultiplier,o.gateMultiplier)!=0) return false;
        if(Float.compare(gateFloorRatio,o.gateFloorRatio)!=0) return false;
        if(gateAttackMs!=o.gateAttackMs) return false;
        if(gateReleaseMs!=o.gateReleaseMs) return false;
        if(Float.compare(voiceCenterHz,o.voiceCenterHz)!=0) return false;
        if(Float.compare(voiceGainDb,o.voiceGainDb)!=0) return false;
        if(Float.compare(voiceQ,o.voiceQ)!=0) return false;
        if(Float.compare(targetRms,o.targetRms)!=0) return false;
        if(Float.compare(rmsGainMax,o.rmsGainMax)!=0) return false;
        if(Float.compare(rmsPercentile,o.rmsPercentile)!=0) return false;
        if(Float.compare(noiseFloorRatio,o.noiseFloorRatio)!=0) return false;
        if(spectralEnable!=o.spectralEnable) return false;
        if(Float.compare(spectralOversub,o.spectralOversub)!=0) return false;
        if(Float.compare(spectralFloor,o.spectralFloor)!=0) return false;
        if(Float.compare(spectralNoiseRatio,o.spectralNoiseRatio)!=0) return false;
        if(Float.compare(spectralTempSmooth,o.spectralTempSmooth)!=0) return false;
        if(Float.compare(fftFrameMs,o.fftFrameMs)!=0) return false;
        if(Float.compare(fftHopRatio,o.fftHopRatio)!=0) return false;
        if(!Intrinsics.areEqual(denoiseScene,o.denoiseScene)) return false;
        if(!Intrinsics.areEqual(denoiseAlgo,o.denoiseAlgo)) return false;
        if(Float.compare(rnnoiseBlend,o.rnnoiseBlend)!=0) return false;
        if(transcodeEnabled!=o.transcodeEnabled) return false;
        if(transcodeTargetRate!=o.transcodeTargetRate) return false;
        return true;
    }

    @Override
    public int hashCode(){
        // Fields are folded with the 31-multiplier scheme in declaration order; a new field needs
        // matching entries in equals, hashCode and toString.
        int result = Boolean.hashCode(reduceNoise);
        result = 31 * result + Boolean.hashCode(trimSilence);
        result = 31 * result + Long.hashCode(maxSilenceMs);
        result = 31 * result + Long.hashCode(trimPadMs);
        result = 31 * result + Float.hashCode(hpCutoffHz);
        result = 31 * result + Float.hashCode(gateMultiplier);
        result = 31 * result + Float.hashCode(gateFloorRatio);
        // Raw ints are added directly, which gives the same value as Integer.hashCode.
        result = 31 * result + gateAttackMs;
        result = 31 * result + gateReleaseMs;
        result = 31 * result + Float.hashCode(voiceCenterHz);
        result = 31 * result + Float.hashCode(voiceGainDb);
        result = 31 * result + Float.hashCode(voiceQ);
        result = 31 * result + Float.hashCode(targetRms);
        result = 31 * result + Float.hashCode(rmsGainMax);
        result = 31 * result + Float.hashCode(rmsPercentile);
        result = 31 * result + Float.hashCode(noiseFloorRatio);
        result = 31 * result + Boolean.hashCode(spectralEnable);
        result = 31 * result + Float.hashCode(spectralOversub);
        result = 31 * result + Float.hashCode(spectralFloor);
        result = 31 * result + Float.hashCode(spectralNoiseRatio);
        result = 31 * result + Float.hashCode(spectralTempSmooth);
        result = 31 * result + Float.hashCode(fftFrameMs);
        result = 31 * result + Float.hashCode(fftHopRatio);
        result = 31 * result + denoiseScene.hashCode();
        result = 31 * result + (denoiseAlgo == null ? 0 : denoiseAlgo.hashCode());
        result = 31 * result + Float.hashCode(rnnoiseBlend);
        result = 31 * result + Boolean.hashCode(transcodeEnabled);
        result = 31 * result + transcodeTargetRate;
        return result;
    }

    @Override
    public String toString(){
        // Prints every field in declaration order, including the two constants, so two instances
        // can be compared line by line in logs.
        return "EnhanceOptions(reduceNoise=" + reduceNoise
        + ", trimSilence=" + trimSilence
        + ", maxSilenceMs=" + maxSilenceMs
        + ", trimPadMs=" + trimPadMs
        + ", hpCutoffHz=" + hpCutoffHz
        + ", gateMultiplier=" + gateMultiplier
        + ", gateFloorRatio=" + gateFloorRatio
        + ", gateAttackMs=" + gateAttackMs
        + ", gateReleaseMs=" + gateReleaseMs
        + ", voiceCenterHz=" + voiceCenterHz
        + ", voiceGainDb=" + voiceGainDb
        + ", voiceQ=" + voiceQ
        + ", targetRms=" + targetRms
        + ", rmsGainMax=" + rmsGainMax
        + ", rmsPercentile=" + rmsPercentile
        + ", noiseFloorRatio=" + noiseFloorRatio
        + ", spectralEnable=" + spectralEnable
        + ", spectralOversub=" + spectralOversub
        + ", spectralFloor=" + spectralFloor
        + ", spectralNoiseRatio=" + spectralNoiseRatio
        + ", spectralTempSmooth=" + spectralTempSmooth
        + ", fftFrameMs=" + fftFrameMs
        + ", fftHopRatio=" + fftHopRatio
        + ", denoiseScene=" + denoiseScene
        + ", denoiseAlgo=" + denoiseAlgo
        + ", rnnoiseBlend=" + rnnoiseBlend
        + ", transcodeEnabled=" + transcodeEnabled
        + ", transcodeTargetRate=" + transcodeTargetRate + ")";
    }
}
