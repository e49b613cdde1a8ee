/*
 * Immutable preset of five strings holding an id, a name, collection tips, a safety note and
 * prompt context. Instances are compared field by field.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class ScenePreset {
    public final String collectTips;
    public final String id;
    public final String name;
    public final String promptContext;
    public final String safetyNote;

    public ScenePreset(String id, String name, String collectTips, String safetyNote, String promptContext) {
        this.id = id;
        this.name = name;
        this.collectTips = collectTips;
        this.safetyNote = safetyNote;
        this.promptContext = promptContext;
    }

    /**
     * Fields are compared in constructor order, and the first mismatch returns false; all five
     * must match for equality.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScenePreset)) {
            return false;
        }
        ScenePreset val = (ScenePreset)o;
        if (!NullChecks.areEqual(this.id, val.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.name, val.name)) {
            return false;
        }
        if (!NullChecks.areEqual(this.collectTips, val.collectTips)) {
            return false;
        }
        if (!NullChecks.areEqual(this.safetyNote, val.safetyNote)) {
            return false;
        }
        return NullChecks.areEqual(this.promptContext, val.promptContext);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash, computed as
        // (((id*31+name)*31+collectTips)*31+safetyNote)*31+promptContext. Field order matters, so
        // two presets with the same strings in swapped fields usually hash differently.
        return (((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.collectTips.hashCode()) * 31) + this.safetyNote.hashCode()) * 31) + this.promptContext.hashCode();
    }

    @Override
    public final String toString() {
        // Lists all five fields in constructor order.
        return "ScenePreset(id=" + this.id + ", name=" + this.name + ", collectTips=" + this.collectTips + ", safetyNote=" + this.safetyNote + ", promptContext=" + this.promptContext + ')';
    }
}
