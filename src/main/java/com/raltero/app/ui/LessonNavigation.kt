/*
 * Passes the lesson's textbookId straight to the callback and draws nothing.
 */
package com.raltero.app.ui

import com.raltero.app.data.Lesson

fun LessonNavigation(lesson: Lesson, onNavigateToLesson: (String) -> Unit) {
    onNavigateToLesson(lesson.textbookId)
}
