package com.raltero.app.ui;

import java.util.List;

import checks.NullChecks;
import kotlin.collections.EmptyList;

/**
 * An immutable message record. equals, hashCode and toString all cover the same seven fields, so a
 * new field must be added to all three.
 */
public final class PsychHelpMessage {
    public final String id;
    public final String role;
    public final String content;
    public final List sections;
    public final boolean risk;
    public final String riskKeywords;
    public final String raw;

    // mask 中置位的参数取默认值
    public PsychHelpMessage(String id, String role, String content, boolean risk, String riskKeywords, int mask) {
        // Bits 1, 2 and 4 are never read, so id, role and content always come from the arguments.
        // Bit 16 forces risk to false and bit 32 forces empty keywords, whatever was passed. For
        // example, mask 120 (8+16+32+64) ignores risk and riskKeywords and takes the defaults for
        // all four optional fields.
        this(id, role, content, (mask & 8) != 0 ? EmptyList.INSTANCE : null, (mask & 16) != 0 ? false : risk, (mask & 32) != 0 ? "" : riskKeywords, (mask & 64) != 0 ? "" : null);
    }

    /**
     * role is the only parameter not checked here, so it may be null. The other five reject null
     * at construction, before any field is set.
     */
    public PsychHelpMessage(String id, String role, String content, List sections, boolean risk, String riskKeywords, String raw) {
        NullChecks.checkNotNullParameter(id, "id");
        NullChecks.checkNotNullParameter(content, "content");
        NullChecks.checkNotNullParameter(sections, "sections");
        NullChecks.checkNotNullParameter(riskKeywords, "riskKeywords");
        NullChecks.checkNotNullParameter(raw, "raw");
        this.id = id;
        this.role = role;
        this.content = content;
        this.sections = sections;
        this.risk = risk;
        this.riskKeywords = riskKeywords;
        this.raw = raw;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PsychHelpMessage)) {
            return false;
        }
        PsychHelpMessage other = (PsychHelpMessage) obj;
        if (!NullChecks.areEqual(this.id, other.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.role, other.role)) {
            return false;
        }
        if (!NullChecks.areEqual(this.content, other.content)) {
            return false;
        }
        if (!NullChecks.areEqual(this.sections, other.sections)) {
            return false;
        }
        if (this.risk != other.risk) {
            return false;
        }
        if (!NullChecks.areEqual(this.riskKeywords, other.riskKeywords)) {
            return false;
        }
        if (!NullChecks.areEqual(this.raw, other.raw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals, with 31 as the multiplier. Keep the two
        // in step so that equal messages always hash alike.
        int hash = this.id.hashCode();
        int result = androidx.camera.camera2.internal.n_2.f(this.role, hash * 31, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.content, result, 31);
        result = androidx.compose.material3.b2_2.d(this.sections, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.risk, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.riskKeywords, result, 31);
        return this.raw.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text begins with "ChatMsg", not the class name, so log output shows this record
        // under that name. A null role is appended as "null".
        StringBuilder sb = new StringBuilder("ChatMsg(id=");
        sb.append(this.id);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", sections=");
        sb.append(this.sections);
        sb.append(", risk=");
        sb.append(this.risk);
        sb.append(", riskKeywords=");
        sb.append(this.riskKeywords);
        sb.append(", raw=");
        return ai.onnxruntime.a.q(sb, this.raw, ")");
    }
}
