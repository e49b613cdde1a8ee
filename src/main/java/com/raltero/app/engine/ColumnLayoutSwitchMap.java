/*
 * Builds a lookup table from each OcrPostProcessor.ColumnLayout constant's ordinal to a case
 * number: SINGLE 1, DOUBLE 2, TRIPLE 3.
 */
package com.raltero.app.engine;

public abstract class ColumnLayoutSwitchMap {
    public static final int[] $SwitchMap$com$raltero$app$engine$OcrPostProcessor$ColumnLayout;

    static {
        int[] mapping = new int[OcrPostProcessor.ColumnLayout.values().length];
        // A constant absent at runtime throws NoSuchFieldError, which is swallowed and leaves that
        // slot at 0.
        try {
            mapping[OcrPostProcessor.ColumnLayout.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OcrPostProcessor.ColumnLayout.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OcrPostProcessor.ColumnLayout.TRIPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$engine$OcrPostProcessor$ColumnLayout = mapping;
    }
}
