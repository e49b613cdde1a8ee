package com.raltero.app.viewmodel;

public final class ListenSection {
    public final String code;
    public final String title;
    public final String content;

    /**
     * None of the three values is null-checked; they are stored as given.
     */
    public ListenSection(String code, String title, String content) {
        this.code = code;
        this.title = title;
        this.content = content;
    }

    /**
     * Sections are equal only when code, title and content all match.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof ListenSection)) return false;
        ListenSection o = (ListenSection) other;
        if (!java.util.Objects.equals(code, o.code)) return false;
        if (!java.util.Objects.equals(title, o.title)) return false;
        if (!java.util.Objects.equals(content, o.content)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int h = code.hashCode();
        h = 31 * h + title.hashCode();
        h = 31 * h + content.hashCode();
        return h;
    }

    @Override
    public final java.lang.String toString() {
        return "ListenSection" + "(code=" + code + ", title=" + title + ", content=" + content + ")";
    }
}
