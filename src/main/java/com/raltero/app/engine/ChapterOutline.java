/*
 * Wraps the ordered list of ChapterInfo entries. Equality and hashing defer entirely to that list,
 * so two outlines match only when their chapters are equal one by one in the same order.
 */
package com.raltero.app.engine;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterOutline {

    public final List<ChapterInfo> chapters;

    public ChapterOutline(List chapters) {
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        // Stores the caller's list itself, so later edits to it change this outline.
        this.chapters = chapters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ChapterOutline)) {
                return false;
            }
            if (Intrinsics.areEqual(this.chapters, ((ChapterOutline) other).chapters)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.chapters.hashCode();
    }

    @Override
    public final String toString() {
        return "ChapterOutline(chapters=" + this.chapters + ")";
    }
}
