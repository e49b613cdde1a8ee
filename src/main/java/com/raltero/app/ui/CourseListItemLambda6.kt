/*
 * Wraps a course, its flags and four callbacks as a function taking a Composer and an integer that
 * renders CourseListItem; both arguments are ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class CourseListItemLambda6(private val course: CourseItem, private val isSelected: Boolean, private val isBatchMode: Boolean, private val onSelect: () -> Unit, private val onClick: () -> Unit, private val onEdit: () -> Unit, private val onDelete: () -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        CourseListItem(course, isSelected, isBatchMode, onSelect, onClick, onEdit, onDelete)
    }
}
