/*
 * Renders an icon button showing the filled back-arrow icon that calls onBack when tapped; the
 * Composer and integer passed to invoke are not used.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

/**
 * CoursePlayScreen 的返回按钮，匿名内部类 Function2
 */
internal class CoursePlayScreenLambda1_2(private val onBack: () -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
