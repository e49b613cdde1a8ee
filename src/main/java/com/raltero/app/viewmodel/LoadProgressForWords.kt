/*
 * Stops at once when no user id is set or no words are loaded.
 */
package com.raltero.app.viewmodel

// ─── Progress hydration ───

suspend fun WordViewModel.loadProgressForWords() {
    if (userId.isNullOrEmpty() || words.value.isEmpty()) return
}
