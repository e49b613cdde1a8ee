/*
 * Confirmation text naming the course title; deletingCourse must be non-null whenever this
 * composes, or the !! throws.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DeleteCourseText(private val deletingCourse: MutableState<Course?>) {
    @Composable
    operator fun invoke() {
        val deletingCourseValue = deletingCourse.value!!
        Text("确定要删除课件「${deletingCourseValue.title}」吗？此操作不可恢复。")
    }
}
