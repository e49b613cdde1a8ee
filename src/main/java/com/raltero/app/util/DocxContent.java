/*
 * Pairs an HTML rendering with plain text. Equality and hashing combine both fields.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;

public final class DocxContent {
    public final String html;
    public final String plainText;

    public DocxContent(String html, String plainText) {
        this.html = html;
        this.plainText = plainText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocxContent)) {
            return false;
        }
        DocxContent docxContent = (DocxContent) obj;
        return NullChecks.equal(this.html, docxContent.html) && NullChecks.equal(this.plainText, docxContent.plainText);
    }

    /**
     * With html "a" (hash 97) and plainText "b" (hash 98), this gives 97*31+98 = 3105.
     */
    public int hashCode() {
        return (this.html.hashCode() * 31) + this.plainText.hashCode();
    }

    public String toString() {
        return "DocxContent(html=" + this.html + ", plainText=" + this.plainText + ")";
    }
}
