/*
 * Fetches one snapshot of a grade's textbooks into the textbooks state, raising the shared loading
 * flag until the query finishes or fails.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun WordViewModel.loadTextbooksForGrade(grade: Int) {
    viewModelScope.launch {
        try {
            loading.value = true
            val data = database.textbookDao().getTextbooksByGrade(grade).first()
            // Null becomes an empty list; an exception keeps the old textbooks.
            textbooks.value = data ?: emptyList()
        } catch (e: Exception) {
            Log.w("WordViewModel", "loadTextbooksForGrade failed: ${e.message}")
        } finally {
            loading.value = false
        }
    }
}
