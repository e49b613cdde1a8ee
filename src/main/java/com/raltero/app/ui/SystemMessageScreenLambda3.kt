/*
 * Provides one shared composable that draws the done-all icon, with a fixed content description
 * read by accessibility services.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoneAll
import kotlin.jvm.internal.Lambda

object SystemMessageScreenLambda3 : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The object takes no parameters, so the icon's appearance comes only from the surrounding
        // theme.
        Icon(Icons.Filled.DoneAll, contentDescription = "全部已读")
    }
}
