package com.raltero.app;

/**
 * Holds the kinds of content that a share into the app can carry.
 */
public final class ShareIntentBus {
    public enum ShareKind {
        AUDIO,
        VIDEO,
        PDF,
        IMAGE,
        OFFICE_DOC,
        TEXT,
        LINK;

        /**
         * Built once from values(), so getEntries returns the same list object on every call.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
