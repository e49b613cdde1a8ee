/*
 * Immutable pair of the en and zh strings, both required non-null, with value equality over the
 * pair.
 */
package com.raltero.app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class LessonExample {
    public final String en;
    public final String zh;

    public LessonExample(String en, String zh) {
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(zh, "zh");
        this.en = en;
        this.zh = zh;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof LessonExample)) return false;
        LessonExample o = (LessonExample) other;
        if (!java.util.Objects.equals(en, o.en)) return false;
        if (!java.util.Objects.equals(zh, o.zh)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31*en.hashCode()+zh.hashCode(); for en "a" (97) and zh "b" (98) that gives
        // 31*97+98 = 3105, while swapping them gives 3135.
        int h = en.hashCode();
        h = 31 * h + zh.hashCode();
        return h;
    }

    @Override
    public final java.lang.String toString() {
        return "LessonExample" + "(en=" + en + ", zh=" + zh + ")";
    }
}
