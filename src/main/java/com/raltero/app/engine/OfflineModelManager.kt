package com.raltero.app.engine

public class OfflineModelManager {
    /**
     * Each entry pairs an id with a user-facing display name and description.
     */
    public enum class ModelType(
        public val id: String,
        public val displayName: String,
        public val desc: String,
    ) {
        PARAFORMER_DIALECT(
            "paraformer-dialect",
            "方言增强",
            "支持22种中文方言（四川话/上海话/闽南语等），适合方言场景"
        )
    }
}
