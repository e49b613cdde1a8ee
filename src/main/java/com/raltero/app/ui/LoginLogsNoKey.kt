package com.raltero.app.ui

/**
 * Default per-item lambda of the login log list; always yields null.
 */
private object LoginLogsNoKey { operator fun invoke(i: Any?): Any? = null }
