/*
 * Fills the table once, at class load. NUMERIC maps to 1, BOOLEAN to 2, FORMULA to 3, and every
 * other type stays 0.
 */
package com.raltero.app.util;

import org.apache.poi.ss.usermodel.CellType;

/** Maps cell type ordinals to the switch cases used by {@link CellTextReader}. */
public abstract class CellTypeIndex {
    public static final int[] $SwitchMap$org$apache$poi$ss$usermodel$CellType;

    static {
        int[] map = new int[CellType.values().length];
        // Each store has its own try, so a constant absent at runtime leaves its slot at 0 and
        // class loading still succeeds.
        try {
            map[CellType.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CellType.BOOLEAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CellType.FORMULA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$org$apache$poi$ss$usermodel$CellType = map;
    }
}
