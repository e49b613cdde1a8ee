package com.raltero.app.engine.backend

import android.content.Context

/**
 * Backend 工厂
 */
object BackendFactory {

    /**
     * Must be called from a coroutine; only runs the token usage check.
     */
    suspend fun initializeAndCheck(context: Context) {
        TokenUsageManager.getInstance(context).checkAndNotify()
    }
}
