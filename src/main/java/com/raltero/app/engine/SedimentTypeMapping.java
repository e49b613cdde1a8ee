/*
 * Builds, once at class load, a table indexed by SedimentType ordinal that gives each of seven
 * constants a fixed case number from 1 to 7.
 */
package com.raltero.app.engine;

// Maps SedimentType constants to the case numbers used by switch statements.
public abstract class SedimentTypeMapping {

    /**
     * Sized to the enum's constant count; any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$raltero$app$engine$SedimentationBus$SedimentType;

    static {
        int[] switchMap = new int[SedimentationBus.SedimentType.values().length];
        // Each assignment sits in its own try, so a constant that cannot be resolved at run time
        // leaves only its own slot at 0 while the rest still fill in.
        try {
            switchMap[SedimentationBus.SedimentType.SESSION_SUMMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[SedimentationBus.SedimentType.PRACTICE_REPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[SedimentationBus.SedimentType.DOCUMENT_SUMMARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[SedimentationBus.SedimentType.HOMEWORK_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[SedimentationBus.SedimentType.VOICEPRINT_PROFILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[SedimentationBus.SedimentType.SCENE_PROFILE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[SedimentationBus.SedimentType.ABILITY_SCORE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$raltero$app$engine$SedimentationBus$SedimentType = switchMap;
    }
}
