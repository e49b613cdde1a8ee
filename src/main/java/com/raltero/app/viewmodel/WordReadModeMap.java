/*
 * Fills a table once, at class load, indexed by WordReadMode ordinal: LESSON gives 1, BOOK 2 and
 * LOOP 3.
 */
package com.raltero.app.viewmodel;

// Maps WordReadMode ordinals to switch case numbers.
public abstract class WordReadModeMap {
    public static final int[] $SwitchMap$com$raltero$app$viewmodel$WordReadMode;

    static {
        int[] table = new int[WordReadMode.values().length];
        // Each slot is guarded separately, so a constant absent at runtime leaves its entry 0
        // rather than stopping class setup.
        try {
            table[WordReadMode.LESSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[WordReadMode.BOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[WordReadMode.LOOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$viewmodel$WordReadMode = table;
    }
}
