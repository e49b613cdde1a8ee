/*
 * Maps a WordReadMode ordinal to a case number: BOOK gives 1, LOOP gives 2, and any other constant
 * gives 0.
 */
package com.raltero.app.ui;

import com.raltero.app.viewmodel.WordReadMode;

public abstract class WordReadModeIndexMap {
    public static final int[] $SwitchMap$com$raltero$app$viewmodel$WordReadMode;

    static {
        int[] switchMap = new int[WordReadMode.values().length];
        try {
            switchMap[WordReadMode.BOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // A constant missing at runtime throws NoSuchFieldError, which is caught, so its slot just
        // stays 0.
        try {
            switchMap[WordReadMode.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$viewmodel$WordReadMode = switchMap;
    }
}
