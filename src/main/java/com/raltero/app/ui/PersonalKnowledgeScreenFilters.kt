/*
 * Gives the screen's filtering step a screen-specific name by passing the same four states
 * unchanged to applyFilters.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem

fun applyKnowledgeFilters(
    items: MutableState<List<PersonalKnowledgeItem>>,
    selectedFilter: MutableState<String>,
    searchQuery: MutableState<String>,
    filteredItems: MutableState<List<PersonalKnowledgeItem>>,
) {
    applyFilters(items, selectedFilter, searchQuery, filteredItems)
}
