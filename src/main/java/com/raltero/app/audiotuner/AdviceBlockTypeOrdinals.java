/*
 * Maps each AdviceBlockType ordinal to a fixed case number (HEADING 1, LIST 2, PARAGRAPH 3); a
 * constant missing at run time is caught and its slot stays 0.
 */
package com.raltero.app.audiotuner;

public abstract class AdviceBlockTypeOrdinals {
    public static final int[] $SwitchMap$com$raltero$app$audiotuner$AdviceBlockType;

    static {
        int[] map = new int[AdviceBlockType.values().length];
        try {
            map[AdviceBlockType.HEADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdviceBlockType.LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdviceBlockType.PARAGRAPH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$audiotuner$AdviceBlockType = map;
    }
}
