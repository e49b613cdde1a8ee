/*
 * Names four button styles; getEntries returns the one entries list built from values() when the
 * enum is initialized.
 */
package com.raltero.app.ui.components;

public enum ButtonVariant {
    Primary,
    Secondary,
    Tertiary,
    Danger;

    private static final kotlin.enums.EnumEntries<ButtonVariant> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ButtonVariant> getEntries() {
        return $ENTRIES;
    }
}
