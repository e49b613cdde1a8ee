/*
 * Supplies a fixed close label for a RowScope slot, such as a dialog's dismiss button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

object TaskScreenLambda12 : Lambda<Unit>(3), @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // The text is fixed and does not follow locale.
        Text(text = "关闭")
    }
}
