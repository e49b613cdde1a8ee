/*
 * Holds one course, its selection and batch-mode flags and four callbacks, and when invoked during
 * composition renders a CourseGridCard with exactly those values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class CourseGridCardLambda6(private val course: CourseItem, private val isSelected: Boolean, private val isBatchMode: Boolean, private val onSelect: () -> Unit, private val onClick: () -> Unit, private val onEdit: () -> Unit, private val onDelete: () -> Unit) {
    @Composable
    operator fun invoke() {
        CourseGridCard(course, isSelected, isBatchMode, onSelect, onClick, onEdit, onDelete)
    }
}
