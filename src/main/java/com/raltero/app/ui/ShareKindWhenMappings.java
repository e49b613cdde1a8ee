/*
 * Builds, at class load, an int array indexed by ShareKind ordinal that gives each listed kind a
 * fixed number, from AUDIO as 1 through TEXT as 7, so branches stay keyed to those numbers even if
 * the ordinals shift.
 */
package com.raltero.app.ui;

import com.raltero.app.ShareIntentBus;

// Maps ShareKind ordinals to switch case indices.
public abstract class ShareKindWhenMappings {
    public static final int[] $SwitchMap$com$raltero$app$ShareIntentBus$ShareKind;

    static {
        // The array is sized by the runtime constant count, and any kind not listed keeps 0.
        int[] mapping = new int[ShareIntentBus.ShareKind.values().length];
        // Each write catches NoSuchFieldError, so a constant missing at runtime only leaves its
        // slot at 0 instead of failing class initialization.
        try {
            mapping[ShareIntentBus.ShareKind.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareIntentBus.ShareKind.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareIntentBus.ShareKind.PDF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareIntentBus.ShareKind.IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareIntentBus.ShareKind.OFFICE_DOC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareIntentBus.ShareKind.LINK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareIntentBus.ShareKind.TEXT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$ShareIntentBus$ShareKind = mapping;
    }
}
