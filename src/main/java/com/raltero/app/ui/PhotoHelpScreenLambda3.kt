/*
 * Emits the plain text "clear" into a row, using the default text style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun PhotoHelpScreenLambda3(scope: RowScope) {
                Text("清空")
            
}
