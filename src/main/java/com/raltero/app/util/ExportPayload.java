/*
 * Carries the strings gathered for one export, with value-based equals, hashCode and toString.
 * Four fields go through NullChecks.checkParameter; originalImagePath does not, and hashCode maps
 * its null to 0.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;

public final class ExportPayload {
    public final String jsonResult;
    public final String notes;
    public final String originalImagePath;
    public final String plainText;
    public final String title;

    /**
     * Parameter order (jsonResult, plainText, notes, title, originalImagePath) differs from the
     * field declaration order. Since all five are Strings, callers that follow the declaration
     * order still compile but fill the wrong fields.
     */
    public ExportPayload(String jsonResult, String plainText, String notes, String title, String originalImagePath) {
        NullChecks.checkParameter(jsonResult, "jsonResult");
        NullChecks.checkParameter(plainText, "plainText");
        NullChecks.checkParameter(notes, "notes");
        NullChecks.checkParameter(title, "title");
        this.jsonResult = jsonResult;
        this.plainText = plainText;
        this.notes = notes;
        this.title = title;
        this.originalImagePath = originalImagePath;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportPayload)) {
            return false;
        }
        ExportPayload exportPayload = (ExportPayload) obj;
        // Fields are compared in constructor order, and the first mismatch ends the check.
        return NullChecks.equal(this.jsonResult, exportPayload.jsonResult) && NullChecks.equal(this.plainText, exportPayload.plainText) && NullChecks.equal(this.notes, exportPayload.notes) && NullChecks.equal(this.title, exportPayload.title) && NullChecks.equal(this.originalImagePath, exportPayload.originalImagePath);
    }

    public int hashCode() {
        // Five-term base-31 polynomial in constructor order, seeded with jsonResult's hash. A null
        // originalImagePath contributes 0 as the last term.
        return (((((((this.jsonResult.hashCode() * 31) + this.plainText.hashCode()) * 31) + this.notes.hashCode()) * 31) + this.title.hashCode()) * 31) + (this.originalImagePath == null ? 0 : this.originalImagePath.hashCode());
    }

    public String toString() {
        return "ExportPayload(jsonResult=" + this.jsonResult + ", plainText=" + this.plainText + ", notes=" + this.notes + ", title=" + this.title + ", originalImagePath=" + this.originalImagePath + ")";
    }
}
