/*
 * Immutable value holding an audio note's id, file path, duration in milliseconds and description,
 * with equality, hashing and text form all built from those four fields. Only the description goes
 * through NullChecks.requireParameter in the constructor; id, file path and duration are stored as
 * given.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class AudioNote {
    public final String id;
    public final String filePath;
    public final long durationMs;
    public final String description;

    public AudioNote(String id, String filePath, long durationMs, String description) {
        // The description check runs before any field is assigned.
        NullChecks.requireParameter(description, "description");
        this.id = id;
        this.filePath = filePath;
        this.durationMs = durationMs;
        this.description = description;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AudioNote)) {
            return false;
        }
        AudioNote audioNote = (AudioNote) object;
        if (!NullChecks.areEqual(this.id, audioNote.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.filePath, audioNote.filePath)) {
            return false;
        }
        // Duration is a primitive long, so it is compared by value directly rather than through
        // NullChecks.areEqual.
        if (this.durationMs != audioNote.durationMs) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, audioNote.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built in steps: the id hash times 31 seeds the file path step, that result
        // seeds the duration step, and the description hash is added last.
        int mixRef = HashSteps.objectField(this.filePath, this.id.hashCode() * 31, 31);
        int mixLong = HashSteps.longField(this.durationMs, mixRef, 31);
        return this.description.hashCode() + mixLong;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioNote(id=");
        sb.append(this.id);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", description=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.description, ")");
    }
}
