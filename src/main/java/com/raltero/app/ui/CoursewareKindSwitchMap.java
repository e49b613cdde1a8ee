/*
 * Maps each LocalCoursewarePreviewer$Kind ordinal to a case number (WORD to 1, EXCEL to 2, PPT to
 * 3) so a switch can branch on ints; any other constant keeps 0.
 */
package com.raltero.app.ui;

import com.raltero.app.util.LocalCoursewarePreviewer$Kind;

/** Ordinal lookup table for switches over LocalCoursewarePreviewer kinds. */
public abstract class CoursewareKindSwitchMap {
    public static final int[] $SwitchMap$com$raltero$app$util$LocalCoursewarePreviewer$Kind;

    static {
        int[] map = new int[LocalCoursewarePreviewer$Kind.values().length];
        try {
            // If a constant is missing at run time, its NoSuchFieldError is swallowed and only
            // that slot stays 0.
            map[LocalCoursewarePreviewer$Kind.WORD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LocalCoursewarePreviewer$Kind.EXCEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LocalCoursewarePreviewer$Kind.PPT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$raltero$app$util$LocalCoursewarePreviewer$Kind = map;
    }
}
