/*
 * Lists the three layers a model setting can come from: personal, organization admin and super
 * admin. Entries follow that declared order.
 */
package com.raltero.app.engine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class ModelResolutionService {

    /** 模型配置的来源层级 */
    public enum Layer {
        PERSONAL,
        ORG_ADMIN,
        SUPER_ADMIN;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
