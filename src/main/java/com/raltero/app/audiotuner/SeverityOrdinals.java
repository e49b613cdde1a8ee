/*
 * Maps each TuningAdvisor.Severity ordinal to a fixed case number (HIGH 1, MEDIUM 2, LOW 3, OK 4),
 * so a switch branches on numbers that do not follow declaration order.
 */
package com.raltero.app.audiotuner;

public abstract class SeverityOrdinals {
    public static final int[] $SwitchMap$com$raltero$app$audiotuner$TuningAdvisor$Severity;

    static {
        // The array is sized by values(), so every current constant has a slot; a NoSuchFieldError
        // is swallowed and leaves that slot 0, which matches no case.
        int[] map = new int[TuningAdvisor.Severity.values().length];
        try {
            map[TuningAdvisor.Severity.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TuningAdvisor.Severity.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TuningAdvisor.Severity.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TuningAdvisor.Severity.OK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$audiotuner$TuningAdvisor$Severity = map;
    }
}
