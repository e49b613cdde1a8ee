package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object RecentSessionsScreenLambda3 {

    /**
     * Row-scoped "Delete" label drawn with FontWeight.Bold instead of the default weight.
     */
    val content: @Composable RowScope.() -> Unit = {
        val label = "删除"

        Text(text = label, fontWeight = FontWeight.Bold)
    }
}
