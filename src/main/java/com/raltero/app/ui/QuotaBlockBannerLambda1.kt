/*
 * Row-scoped composable that shows the hard-coded label "Go buy" in the theme's default text
 * style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QuotaBlockBannerLambda1 {

    val content: @Composable RowScope.() -> Unit = {
        val label = "去购买"

        Text(text = label)
    }
}
