/*
 * Immutable parse result bundling text, notes, a block count, a figures list and a JSON string,
 * with value equality over all five. plainText and notes may be null; figures and finalJson are
 * checked at construction.
 */
package com.raltero.app.viewmodel;

import java.util.List;

public final class ParsedDocument {
    public final String plainText;
    public final String notes;
    public final int blockCount;
    /**
     * Raw List type; equality and hashing rely on the list's own equals and hashCode, so element
     * order matters for standard List implementations.
     */
    public final List figures;
    public final String finalJson;

    public ParsedDocument(String plainText, String notes, int blockCount, List figures, String finalJson) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(figures, "figures");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finalJson, "finalJson");
        this.plainText = plainText;
        this.notes = notes;
        this.blockCount = blockCount;
        this.figures = figures;
        this.finalJson = finalJson;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof ParsedDocument)) return false;
        ParsedDocument o = (ParsedDocument) other;
        if (!java.util.Objects.equals(plainText, o.plainText)) return false;
        if (!java.util.Objects.equals(notes, o.notes)) return false;
        if (blockCount != o.blockCount) return false;
        if (!java.util.Objects.equals(figures, o.figures)) return false;
        if (!java.util.Objects.equals(finalJson, o.finalJson)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps the nullable text fields to 0, so with both null and blockCount 2
        // the hash is 0, then 31*0+0 = 0, then 31*0+2 = 2, before the list and JSON terms.
        int h = java.util.Objects.hashCode(plainText);
        h = 31 * h + java.util.Objects.hashCode(notes);
        h = 31 * h + blockCount;
        h = 31 * h + figures.hashCode();
        h = 31 * h + finalJson.hashCode();
        return h;
    }

    @Override
    public final java.lang.String toString() {
        return "Parsed" + "(plainText=" + plainText + ", notes=" + notes + ", blockCount=" + blockCount + ", figures=" + figures + ", finalJson=" + finalJson + ")";
    }
}
