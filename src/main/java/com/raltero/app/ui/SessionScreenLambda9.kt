/*
 * Supplies the RowScope content for a button labelled 稍后再说 ("maybe later").
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SessionScreenLambda9 {
    val laterButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "稍后再说")
    }
}
