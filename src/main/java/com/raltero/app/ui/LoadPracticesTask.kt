/*
 * Raises the loading flag, fetches practices, stores them in state and then clears the flag, which
 * drives the body's spinner.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem

internal suspend fun loadPractices(loading: MutableState<Boolean>, practices: MutableState<List<PersonalKnowledgeItem>>) {
    loading.value = true
    val items = fetchBestPractices()
    practices.value = items
    loading.value = false
}
