/*
 * Emits one FilterChip per subject into a LazyListScope, wrapped as a reusable (LazyListScope) ->
 * Unit. A chip is selected when its code equals selectedSubject, so a null selection leaves every
 * chip unselected. A tap passes the subject's code to onSubjectClick, which owns any change of
 * selection.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text

class OlympiadSubjectGridContent(private val subjects: List<OlympiadSubjectInfo>, private val selectedSubject: String?, private val onSubjectClick: (String) -> Unit) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: LazyListScope) {
        scope.items(subjects) { subj ->
            val isSelected = selectedSubject == subj.code
            FilterChip(
                selected = isSelected,
                onClick = {
                    onSubjectClick.invoke(subj.code)
                },
                label = { Text(subj.displayName) },
                leadingIcon = { Text(subj.emoji) }
            )
        }
    }
}
