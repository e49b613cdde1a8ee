/*
 * Lists the kinds of value a config field can hold; getEntries returns them in declaration order,
 * from INT to CUSTOM_ENGINE_LIST.
 */
package com.raltero.app.admin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConfigFieldType {

    INT,

    FLOAT,

    BOOL,

    STRING,

    STRING_LIST,

    MAP,

    PRIORITY_LIST,

    CUSTOM_ENGINE_LIST;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
