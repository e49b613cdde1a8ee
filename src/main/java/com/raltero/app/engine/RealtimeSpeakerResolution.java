/*
 * Immutable outcome of resolving one speaker in a live session: a numeric id, an optional matched
 * known speaker, two status flags, and the label and category to show. Fields are public and
 * final, and three of them also have getters. equals, hashCode and toString use all six fields.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

/**
 * 说话人处理结果。
 */
public final class RealtimeSpeakerResolution {

    public final int speakerId;
    /**
     * May be null: the constructor does not check it, equals compares it with the null-tolerant
     * areEqual, and hashCode maps null to 0.
     */
    public final KnownSpeaker matched;
    public final boolean isNewPending;
    /**
     * isNewPending and needsUserLabel are independent; nothing here stops both from being true or
     * ties either one to matched being null.
     */
    public final boolean needsUserLabel;
    public final String resolvedLabel;
    public final String resolvedCategory;

    public RealtimeSpeakerResolution(int speakerId,
    KnownSpeaker matched,
    boolean isNewPending,
    boolean needsUserLabel,
    String resolvedLabel,
    String resolvedCategory) {
// Label and category must be non-null even when matched is null, so callers must supply fallback
// text.
Intrinsics.checkNotNullParameter(resolvedLabel, "resolvedLabel");
Intrinsics.checkNotNullParameter(resolvedCategory, "resolvedCategory");
this.speakerId = speakerId;
this.matched = matched;
this.isNewPending = isNewPending;
this.needsUserLabel = needsUserLabel;
this.resolvedLabel = resolvedLabel;
this.resolvedCategory = resolvedCategory;
    }

    /** 声纹库的匹配（已知说话人）或 null。 */
    public KnownSpeaker getMatched(){
        return matched;
    }

    /** 解析出的显示名。 */
    public String getResolvedLabel(){
        return resolvedLabel;
    }

    /** 是否新出现的"待标注"说话人。 */
    public boolean isNewPending(){
        return isNewPending;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof RealtimeSpeakerResolution)) return false;
        RealtimeSpeakerResolution o=(RealtimeSpeakerResolution)other;
        if(speakerId!=o.speakerId) return false;
        if(!Intrinsics.areEqual(matched,o.matched)) return false;
        if(isNewPending!=o.isNewPending) return false;
        if(needsUserLabel!=o.needsUserLabel) return false;
        if(!Intrinsics.areEqual(resolvedLabel,o.resolvedLabel)) return false;
        if(!Intrinsics.areEqual(resolvedCategory,o.resolvedCategory)) return false;
        return true;
    }

    @Override
    public int hashCode(){
        int result = Integer.hashCode(speakerId);
        result = 31 * result + (matched == null ? 0 : matched.hashCode());
        result = 31 * result + Boolean.hashCode(isNewPending);
        result = 31 * result + Boolean.hashCode(needsUserLabel);
        result = 31 * result + resolvedLabel.hashCode();
        result = 31 * result + resolvedCategory.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "RealtimeSpeakerResolution(speakerId=" + speakerId
        + ", matched=" + matched
        + ", isNewPending=" + isNewPending
        + ", needsUserLabel=" + needsUserLabel
        + ", resolvedLabel=" + resolvedLabel
        + ", resolvedCategory=" + resolvedCategory + ")";
    }
}
