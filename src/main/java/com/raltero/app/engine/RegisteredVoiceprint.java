/*
 * Associates a speaker name and a category with a float embedding vector.
 */
package com.raltero.app.engine;

import java.util.Arrays;

import runtime.Checks;

/** Registered voiceprint */

public final class RegisteredVoiceprint {
    public final String speakerName;
    public final float[] embedding;
    public final String category;

    public RegisteredVoiceprint(String speakerName, float[] embedding, String category) {
        Checks.checkNotNullParameter(speakerName, "speakerName");
        Checks.checkNotNullParameter(category, "category");
        this.speakerName = speakerName;
        // The array is stored by reference, so later writes to the caller's array show through
        // here.
        this.embedding = embedding;
        this.category = category;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof RegisteredVoiceprint)) return false; RegisteredVoiceprint other = (RegisteredVoiceprint)o; if (!Checks.areEqual(speakerName, other.speakerName)) return false; if (!Checks.areEqual(embedding, other.embedding)) return false; if (!Checks.areEqual(category, other.category)) return false; return true; }
    /**
     * Arrays.hashCode hashes the embedding by its contents and yields 0 for a null array, which
     * the constructor allows.
     */
    @Override public int hashCode() { int result = speakerName.hashCode(); result = result * 31 + java.util.Arrays.hashCode(embedding); result = result * 31 + category.hashCode(); return result; }
    @Override
    public final String toString() {
        // Arrays.toString prints every element of the embedding, so the string grows with the
        // vector length; a null embedding prints as "null".
        return "RegisteredVoiceprint(speakerName=" + this.speakerName + ", embedding=" + Arrays.toString(this.embedding) + ", category=" + this.category + ")";
    }
}
