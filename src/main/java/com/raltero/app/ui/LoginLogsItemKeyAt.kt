package com.raltero.app.ui

/**
 * Maps a list index to the key of the login log entry at that index.
 */
private class LoginLogsItemKeyAt(private val key: (com.raltero.app.viewmodel.LoginLogEntry) -> Any?, private val filtered: List<com.raltero.app.viewmodel.LoginLogEntry>) { operator fun invoke(i: Int): Any? = key(filtered[i]) }
