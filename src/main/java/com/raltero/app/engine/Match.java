/*
 * A word found in text together with its start position, compared by both values.
 */
package com.raltero.app.engine;

import runtime.Checks;

public final class Match {
    public final int start;
    public final String word;

    /**
     * start is not range-checked; only word is rejected when null.
     */
    public Match(int start, String word) {
        Checks.checkNotNullParameter(word, "word");
        this.start = start;
        this.word = word;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof Match)) return false; Match other = (Match)o; if (start != other.start) return false; if (!Checks.areEqual(word, other.word)) return false; return true; }
    @Override public int hashCode() { int result = Integer.hashCode(start); result = result * 31 + word.hashCode(); return result; }
    @Override public String toString() { return "Match(start=" + start + ", word=" + word + ")"; }
}
