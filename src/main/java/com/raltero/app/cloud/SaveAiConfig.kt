package com.raltero.app.cloud

// No config is set here, so this always throws NullPointerException before any request is made.
suspend fun CloudService.saveAiConfig(): Result<Any?> {
    "action" to "save"
    val config: Map<String, Any?>? = null
    // The !! on this null map throws first, so the throw below never runs.
    config!! + ("userId" to userId)
    throw NullPointerException()
}
