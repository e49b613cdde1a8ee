/*
 * Carries speech-recognition settings as an immutable value: switches and credentials for realtime
 * and file-transcription xingchen recognition, two local model URLs, and a comma-separated engine
 * fallback chain. fromMap builds it from nested admin-config maps. There, file-transcription
 * credentials fall back to the realtime ones, and defaultEngineXingchen is derived from whether
 * the chain starts with "xingchen". isXingchenAsrReady then tells callers whether realtime
 * recognition has its switch and credentials. equals, hashCode and toString cover all eleven
 * fields.
 */
package com.raltero.app.engine.asr;

import com.raltero.app.util.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class AsrConfig {
    /**
     * Only the realtime switch; isXingchenAsrReady also requires a non-empty app id and app key.
     */
    public final boolean xingchenAsrEnabled;
    public final String xingchenAsrAppId;
    public final String xingchenAsrAppKey;
    /**
     * fromMap always leaves the cluster empty; only the full constructor can set it.
     */
    public final String xingchenAsrCluster;
    public final boolean xingchenFileTransEnabled;
    public final String xingchenFileTransAppId;
    public final String xingchenFileTransAppKey;
    /**
     * fromMap sets this to whether fallbackChain starts with "xingchen"; the full constructor
     * takes it as given and does not check it against the chain.
     */
    public final boolean defaultEngineXingchen;
    /**
     * fromMap leaves both local model URLs empty.
     */
    public final String localRealtimeModelUrl;
    public final String localOfflineModelUrl;
    /**
     * Comma-joined engine names; for example, an asr_priority list of ["xingchen", "local"]
     * becomes "xingchen,local".
     */
    public final String fallbackChain;

    /** No admin ASR config yet: every switch off and every credential, cluster and model URL empty, as the admin-config defaults have them. */
    public AsrConfig() {
        this(false, "", "", "", false, "", "", false, "", "", "");
    }

    public AsrConfig(boolean xingchenAsrEnabled, String xingchenAsrAppId, String xingchenAsrAppKey, String xingchenAsrCluster, boolean xingchenFileTransEnabled, String xingchenFileTransAppId, String xingchenFileTransAppKey, boolean defaultEngineXingchen, String localRealtimeModelUrl, String localOfflineModelUrl, String fallbackChain) {
        // Every String argument must be non-null; each check throws and names the parameter, while
        // the booleans need no check.
        Intrinsics.checkNotNullParameter(xingchenAsrAppId, "xingchenAsrAppId");
        Intrinsics.checkNotNullParameter(xingchenAsrAppKey, "xingchenAsrAppKey");
        Intrinsics.checkNotNullParameter(xingchenAsrCluster, "xingchenAsrCluster");
        Intrinsics.checkNotNullParameter(xingchenFileTransAppId, "xingchenFileTransAppId");
        Intrinsics.checkNotNullParameter(xingchenFileTransAppKey, "xingchenFileTransAppKey");
        Intrinsics.checkNotNullParameter(localRealtimeModelUrl, "localRealtimeModelUrl");
        Intrinsics.checkNotNullParameter(localOfflineModelUrl, "localOfflineModelUrl");
        Intrinsics.checkNotNullParameter(fallbackChain, "fallbackChain");
        this.xingchenAsrEnabled = xingchenAsrEnabled;
        this.xingchenAsrAppId = xingchenAsrAppId;
        this.xingchenAsrAppKey = xingchenAsrAppKey;
        this.xingchenAsrCluster = xingchenAsrCluster;
        this.xingchenFileTransEnabled = xingchenFileTransEnabled;
        this.xingchenFileTransAppId = xingchenFileTransAppId;
        this.xingchenFileTransAppKey = xingchenFileTransAppKey;
        this.defaultEngineXingchen = defaultEngineXingchen;
        this.localRealtimeModelUrl = localRealtimeModelUrl;
        this.localOfflineModelUrl = localOfflineModelUrl;
        this.fallbackChain = fallbackChain;
    }

    /**
     * Builds the config from the admin config's categories (category -> key -> value): the
     * xingchen_api credentials and switches, and model_priority's asr_priority as the fallback
     * chain. Missing keys take the admin defaults (off, empty, "xingchen").
     */
    public static AsrConfig fromMap(java.util.Map<String, ?> configs) {
        // A missing or non-map xingchen_api entry becomes an empty map, so every lookup below
        // yields null and falls back to an empty string or false.
        Object api = configs.get("xingchen_api");
        java.util.Map<?, ?> x = api instanceof java.util.Map ? (java.util.Map<?, ?>) api : java.util.Collections.emptyMap();
        Object prio = configs.get("model_priority");
        // asr_priority is read only when model_priority is itself a map; otherwise chain is null
        // and the fallback chain becomes "xingchen".
        Object chain = prio instanceof java.util.Map ? ((java.util.Map<?, ?>) prio).get("asr_priority") : null;
        // A list is joined with commas through String.valueOf of each element; any other non-null
        // value uses its own String.valueOf form, so a plain string passes through unchanged.
        String fallbackChain = chain instanceof java.util.List ? android.text.TextUtils.join(",", (java.util.List<?>) chain)
                : chain != null ? String.valueOf(chain) : "xingchen";
        // A present value of any type is turned into text with String.valueOf, so the Integer 42
        // becomes "42"; an absent key or a null value gives "".
        String appId = x.get("xingchenAsrAppId") != null ? String.valueOf(x.get("xingchenAsrAppId")) : "";
        String appKey = x.get("xingchenAsrAppKey") != null ? String.valueOf(x.get("xingchenAsrAppKey")) : "";
        String ftId = x.get("xingchenFileTransAppId") != null ? String.valueOf(x.get("xingchenFileTransAppId")) : "";
        String ftKey = x.get("xingchenFileTransAppKey") != null ? String.valueOf(x.get("xingchenFileTransAppKey")) : "";
        // A switch counts as on only when its stored value is Boolean.TRUE, so the string "true"
        // leaves it off. An empty file-transcription id or key falls back to the realtime one,
        // each on its own: with only realtime id "a" and key "k" set, file transcription also gets
        // "a" and "k".
        return new AsrConfig(Boolean.TRUE.equals(x.get("xingchenAsrEnabled")), appId, appKey, "",
                Boolean.TRUE.equals(x.get("xingchenFileTransEnabled")), ftId.isEmpty() ? appId : ftId, ftKey.isEmpty() ? appKey : ftKey,
                fallbackChain.startsWith("xingchen"), "", "", fallbackChain);
    }

    public final boolean isXingchenAsrReady() {
        // Needs the realtime switch on and a non-empty id and key; the file-transcription settings
        // and the cluster play no part.
        return this.xingchenAsrEnabled && this.xingchenAsrAppId.length() > 0 && this.xingchenAsrAppKey.length() > 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AsrConfig)) {
            return false;
        }
        AsrConfig other = (AsrConfig) obj;
        if (this.xingchenAsrEnabled != other.xingchenAsrEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xingchenAsrAppId, other.xingchenAsrAppId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xingchenAsrAppKey, other.xingchenAsrAppKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xingchenAsrCluster, other.xingchenAsrCluster)) {
            return false;
        }
        if (this.xingchenFileTransEnabled != other.xingchenFileTransEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xingchenFileTransAppId, other.xingchenFileTransAppId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xingchenFileTransAppKey, other.xingchenFileTransAppKey)) {
            return false;
        }
        if (this.defaultEngineXingchen != other.defaultEngineXingchen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localRealtimeModelUrl, other.localRealtimeModelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localOfflineModelUrl, other.localOfflineModelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fallbackChain, other.fallbackChain)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with Boolean.hashCode(xingchenAsrEnabled) * 31, which is 1231 * 31 = 38161 when
        // the switch is true. Each later field passes through HashSteps, with booleanField used
        // for the two other switches, and fallbackChain's hash is added last.
        return this.fallbackChain.hashCode() + HashSteps.objectField(this.localOfflineModelUrl, HashSteps.objectField(this.localRealtimeModelUrl, HashSteps.booleanField(this.defaultEngineXingchen, HashSteps.objectField(this.xingchenFileTransAppKey, HashSteps.objectField(this.xingchenFileTransAppId, HashSteps.booleanField(this.xingchenFileTransEnabled, HashSteps.objectField(this.xingchenAsrCluster, HashSteps.objectField(this.xingchenAsrAppKey, HashSteps.objectField(this.xingchenAsrAppId, Boolean.hashCode(this.xingchenAsrEnabled) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, app ids and app keys included.
        StringBuilder sb = new StringBuilder("AsrConfig(xingchenAsrEnabled=");
        sb.append(this.xingchenAsrEnabled);
        sb.append(", xingchenAsrAppId=");
        sb.append(this.xingchenAsrAppId);
        sb.append(", xingchenAsrAppKey=");
        sb.append(this.xingchenAsrAppKey);
        sb.append(", xingchenAsrCluster=");
        sb.append(this.xingchenAsrCluster);
        sb.append(", xingchenFileTransEnabled=");
        sb.append(this.xingchenFileTransEnabled);
        sb.append(", xingchenFileTransAppId=");
        sb.append(this.xingchenFileTransAppId);
        sb.append(", xingchenFileTransAppKey=");
        sb.append(this.xingchenFileTransAppKey);
        sb.append(", defaultEngineXingchen=");
        sb.append(this.defaultEngineXingchen);
        sb.append(", localRealtimeModelUrl=");
        sb.append(this.localRealtimeModelUrl);
        sb.append(", localOfflineModelUrl=");
        sb.append(this.localOfflineModelUrl);
        sb.append(", fallbackChain=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.fallbackChain, ")");
    }
}
