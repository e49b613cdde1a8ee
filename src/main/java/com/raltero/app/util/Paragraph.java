package com.raltero.app.util;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;

import runtime.NullChecks;

/**
 * A run of text plus its formatting. All fields are final, and equals and hashCode cover every one
 * of them.
 */
public final class Paragraph extends DocumentElement {

    public final String text;
    public final float fontSize;
    public final boolean bold;
    public final boolean italic;
    public final String color;
    public final String fontName;
    public final ParagraphAlignment alignment;

    /**
     * Each bit set in i replaces an argument with its default: 2 gives size 11, 4 gives not bold,
     * 16 gives no color, 32 gives the 宋体 font, 64 gives LEFT. For example, i = 34 keeps the
     * caller's bold, color and alignment.
     */
    public Paragraph(String str, float f, boolean z, String str2, String str3, ParagraphAlignment paragraphAlignment, int i) {
        if ((i & 2) != 0) {
            f = 11.0f;
        }
        z = (i & 4) != 0 ? false : z;
        str2 = (i & 16) != 0 ? null : str2;
        str3 = (i & 32) != 0 ? "宋体" : str3;
        paragraphAlignment = (i & 64) != 0 ? ParagraphAlignment.LEFT : paragraphAlignment;
        // Defaults are filled in before these checks. A null font name or alignment passes when
        // bit 32 or 64 is set.
        NullChecks.checkNotNullParameter(str, "text");
        NullChecks.checkNotNullParameter(str3, "fontName");
        NullChecks.checkNotNullParameter(paragraphAlignment, "alignment");
        this.text = str;
        this.fontSize = f;
        this.bold = z;
        // italic is always false. No parameter or mask bit sets it.
        this.italic = false;
        this.color = str2;
        this.fontName = str3;
        this.alignment = paragraphAlignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Paragraph)) {
            return false;
        }
        Paragraph paragraph = (Paragraph) obj;
        if (!NullChecks.areEqual(this.text, paragraph.text)) {
            return false;
        }
        // Float.compare makes a NaN size equal to itself and tells 0.0 apart from -0.0.
        return Float.compare(this.fontSize, paragraph.fontSize) == 0 && this.bold == paragraph.bold && this.italic == paragraph.italic && NullChecks.areEqual(this.color, paragraph.color) && NullChecks.areEqual(this.fontName, paragraph.fontName) && this.alignment == paragraph.alignment;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode() * 31;
        result = (result + Float.hashCode(this.fontSize)) * 31;
        result = (result + Boolean.hashCode(this.bold)) * 31;
        result = (result + Boolean.hashCode(this.italic)) * 31;
        // color may be null and then counts as 0, which matches the null-tolerant areEqual in
        // equals.
        result = (result + (this.color == null ? 0 : this.color.hashCode())) * 31;
        result = (result + this.fontName.hashCode()) * 31;
        return this.alignment.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Paragraph(text=" + this.text + ", fontSize=" + this.fontSize + ", bold=" + this.bold + ", italic=" + this.italic + ", color=" + this.color + ", fontName=" + this.fontName + ", alignment=" + this.alignment + ")";
    }
}
