package com.raltero.app.engine;

public abstract class UserDetail {

    // Shared AI client and engine, created on first use
    public static final kotlin.b_2 aiClient = kotlin.d_2.b(UnifiedAiService$aiClient$2.INSTANCE);

    /**
     * Created on first use, independently of aiClient.
     */
    public static final kotlin.b_2 aiEngine = kotlin.d_2.b(UnifiedAiService$aiEngine$2.INSTANCE);
}
