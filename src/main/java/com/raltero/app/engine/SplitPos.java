/*
 * A split point in text: an index paired with the word found at that position.
 */
package com.raltero.app.engine;

import runtime.Checks;

public final class SplitPos {
    public final int index;
    public final String word;

    public SplitPos(int index, String word) {
        Checks.checkNotNullParameter(word, "word");
        this.index = index;
        this.word = word;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof SplitPos)) return false; SplitPos other = (SplitPos)o; if (index != other.index) return false; if (!Checks.areEqual(word, other.word)) return false; return true; }
    @Override public int hashCode() { int result = Integer.hashCode(index); result = result * 31 + word.hashCode(); return result; }
    /**
     * The label is "idx" even though the field is named index.
     */
    @Override public String toString() { return "SplitPos(idx=" + index + ", word=" + word + ")"; }
}
