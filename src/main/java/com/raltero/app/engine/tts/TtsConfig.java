/*
 * Holds an immutable set of text-to-speech settings: an on/off flag for the xingchen engine with
 * its app id and app key, an engine preference, a default voice and a fallback chain. Every field
 * is public and final and is set once in the constructor, so instances are compared and hashed by
 * value across all six fields. No method here reads or parses the string values; they are carried
 * exactly as given.
 */
package com.raltero.app.engine.tts;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class TtsConfig {
    public final String enginePreference;
    public final String fallbackChain;
    public final String xingchenDefaultVoice;
    public final String xingchenTtsAppId;
    public final String xingchenTtsAppKey;
    public final boolean xingchenTtsEnabled;

    /**
     * The five string arguments each pass through NullChecks.checkParameter, labelled with their
     * own name, before any field is assigned; the boolean needs no check. The argument order
     * differs from the field declaration order, so callers must follow the constructor: enabled
     * flag, app id, app key, engine preference, default voice, fallback chain.
     */
    public TtsConfig(boolean xingchenTtsEnabled, String xingchenTtsAppId, String xingchenTtsAppKey, String enginePreference, String xingchenDefaultVoice, String fallbackChain) {
        NullChecks.checkParameter(xingchenTtsAppId, "xingchenTtsAppId");
        NullChecks.checkParameter(xingchenTtsAppKey, "xingchenTtsAppKey");
        NullChecks.checkParameter(enginePreference, "enginePreference");
        NullChecks.checkParameter(xingchenDefaultVoice, "xingchenDefaultVoice");
        NullChecks.checkParameter(fallbackChain, "fallbackChain");
        this.xingchenTtsEnabled = xingchenTtsEnabled;
        this.xingchenTtsAppId = xingchenTtsAppId;
        this.xingchenTtsAppKey = xingchenTtsAppKey;
        this.enginePreference = enginePreference;
        this.xingchenDefaultVoice = xingchenDefaultVoice;
        this.fallbackChain = fallbackChain;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false here.
        if (!(obj instanceof TtsConfig)) {
            return false;
        }
        TtsConfig ttsConfig = (TtsConfig) obj;
        if (this.xingchenTtsEnabled != ttsConfig.xingchenTtsEnabled) {
            return false;
        }
        if (!NullChecks.areEqual(this.xingchenTtsAppId, ttsConfig.xingchenTtsAppId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.xingchenTtsAppKey, ttsConfig.xingchenTtsAppKey)) {
            return false;
        }
        if (!NullChecks.areEqual(this.enginePreference, ttsConfig.enginePreference)) {
            return false;
        }
        if (!NullChecks.areEqual(this.xingchenDefaultVoice, ttsConfig.xingchenDefaultVoice)) {
            return false;
        }
        return NullChecks.areEqual(this.fallbackChain, ttsConfig.fallbackChain);
    }

    @Override
    public final int hashCode() {
        // Folds the fields through HashSteps, starting from the enabled flag's hash times 31 and
        // then taking app id, app key, engine preference and default voice in turn;
        // fallbackChain's own hashCode is added last and is called with no null test in this
        // method.
        return this.fallbackChain.hashCode() + HashSteps.objectField(this.xingchenDefaultVoice, HashSteps.objectField(this.enginePreference, HashSteps.objectField(this.xingchenTtsAppKey, HashSteps.objectField(this.xingchenTtsAppId, java.lang.Boolean.hashCode(this.xingchenTtsEnabled) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TtsConfig(xingchenTtsEnabled=");
        sb.append(this.xingchenTtsEnabled);
        sb.append(", xingchenTtsAppId=");
        sb.append(this.xingchenTtsAppId);
        sb.append(", xingchenTtsAppKey=");
        sb.append(this.xingchenTtsAppKey);
        sb.append(", enginePreference=");
        sb.append(this.enginePreference);
        sb.append(", xingchenDefaultVoice=");
        sb.append(this.xingchenDefaultVoice);
        sb.append(", fallbackChain=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.fallbackChain, ")");
    }
}
