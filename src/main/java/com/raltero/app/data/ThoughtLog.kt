package com.raltero.app.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The agents' thought log: the latest steps they report (at most 100), newest last. */
object ThoughtLog {
    private val _entries = MutableStateFlow<List<String>>(emptyList())
    val entries: StateFlow<List<String>> = _entries.asStateFlow()

    fun log(text: String) {
        _entries.update { (it + text).takeLast(100) }
    }
}
