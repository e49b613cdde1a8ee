/*
 * Renders the course title as a single line of text, cut off with an ellipsis when too long; the
 * Composer and integer are ignored.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow

/**
 * CoursePlayScreen 的标题内容，匿名内部类 Function2
 */
internal class CoursePlayScreenLambda1_1(private val course: CourseItem) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        Text(text = course.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
