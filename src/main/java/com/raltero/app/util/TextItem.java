/*
 * Immutable value holding one positioned text chunk with its size, bold flag, hex colour and font
 * name, compared by all seven fields.
 */
package com.raltero.app.util;

import support.Checks;

public final class TextItem {
    public final float x;
    public final float y;
    public final String text;
    /**
     * Six uppercase hex digits RRGGBB, or null for black or an unknown colour.
     */
    public final String color;
    public final boolean bold;
    public final String fontName;
    public final float fontSize;

    public TextItem(String text, float x, float y, float fontSize, boolean bold, String color, String fontName) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.fontSize = fontSize;
        this.bold = bold;
        this.color = color;
        this.fontName = fontName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextItem)) return false;
        TextItem other = (TextItem) obj;
        // Floats compare with Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Float.hashCode.
        return Checks.areEqual(text, other.text)
                && Float.compare(x, other.x) == 0
                && Float.compare(y, other.y) == 0
                && Float.compare(fontSize, other.fontSize) == 0
                && bold == other.bold
                && Checks.areEqual(color, other.color)
                && Checks.areEqual(fontName, other.fontName);
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order as equals, using the usual 31 multiplier. Text and
        // fontName must be non-null here, while a null color hashes as 0.
        int result = text.hashCode();
        result = 31 * result + Float.hashCode(x);
        result = 31 * result + Float.hashCode(y);
        result = 31 * result + Float.hashCode(fontSize);
        result = 31 * result + Boolean.hashCode(bold);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + fontName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Builds the prefix up to fontName=, then hands the builder, the font name and the closing
        // parenthesis to ToStringEnds.endWith, which returns the result.
        StringBuilder sb = new StringBuilder();
        sb.append("TextItem(text=");
        sb.append(this.text);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", bold=");
        sb.append(this.bold);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", fontName=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.fontName, ")");
    }
}
