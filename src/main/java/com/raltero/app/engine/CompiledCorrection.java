/*
 * Holds one correction as the text to replace, its replacement and a prebuilt Regex, so a pattern
 * can be compiled once and reused.
 */
package com.raltero.app.engine;

import kotlin.text.Regex;

import runtime.Checks;

public final class CompiledCorrection {
    public final String wrong;
    public final String right;
    public final Regex regex;

    public CompiledCorrection(String wrong, String right, Regex regex) {
        // Nothing here rejects null, but hashCode calls hashCode on all three fields, so it needs
        // every one of them set.
        this.wrong = wrong;
        this.right = right;
        this.regex = regex;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof CompiledCorrection)) return false; CompiledCorrection other = (CompiledCorrection)o; if (!Checks.areEqual(wrong, other.wrong)) return false; if (!Checks.areEqual(right, other.right)) return false; if (!Checks.areEqual(regex, other.regex)) return false; return true; }
    @Override public int hashCode() { int result = wrong.hashCode(); result = result * 31 + right.hashCode(); result = result * 31 + regex.hashCode(); return result; }
    @Override public String toString() { return "CompiledCorrection(wrong=" + wrong + ", right=" + right + ", regex=" + regex + ")"; }
}
