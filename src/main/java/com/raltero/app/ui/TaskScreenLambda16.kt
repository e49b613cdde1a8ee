/*
 * Supplies a fixed create-task label for a RowScope slot, such as a button's content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

object TaskScreenLambda16 : Lambda<Unit>(3), @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        Text(text = "创建任务")
    }
}
