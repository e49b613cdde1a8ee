/*
 * Lists the switchable features, each tied to a fixed lowercase string key. Declaration order sets
 * the ordinals and the order returned by getEntries.
 */
package com.raltero.app.engine.backend;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GrayscaleConfig$Feature {
    QUICK_RECORDING("quick_recording"),
    KB_MANAGE("kb_manage"),
    VOICEPRINT("voiceprint"),
    CTYUN_BACKEND("ctyun_backend"),
    XINGCHEN_ASR("xingchen_asr"),
    XINGCHEN_TTS("xingchen_tts"),
    AI_SUGGESTION_V2("ai_suggestion_v2"),
    OFFLINE_TRANSCRIPTION("offline_transcription");

    /**
     * Set once per constant in the constructor and never reassigned.
     */
    private final String key;

    GrayscaleConfig$Feature(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public static EnumEntries<GrayscaleConfig$Feature> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the enum loads, so getEntries hands back the same object on
     * every call.
     */
    private static final /* synthetic */ EnumEntries<GrayscaleConfig$Feature> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
