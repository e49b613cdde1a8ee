/*
 * Maps each ReportType ordinal to a branch number from 1 to 6, so a switch over ReportType can
 * index an int array; slots for constants not listed here stay 0.
 */
package com.raltero.app.engine;

public abstract class ReportTypeSwitchMap {
    /** ReportType 序号到 switch 分支编号的映射 */
    public static final int[] $SwitchMap$com$raltero$app$engine$ReportType;

    static {
        int[] map = new int[ReportType.values().length];
        // Each entry has its own try, so a constant absent at run time raises a NoSuchFieldError
        // that is swallowed, leaving that slot 0 while the others still fill.
        try {
            map[ReportType.MEETING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReportType.TRAINING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReportType.BUSINESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReportType.MARKETING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReportType.SERVICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReportType.AUTO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$engine$ReportType = map;
    }
}
