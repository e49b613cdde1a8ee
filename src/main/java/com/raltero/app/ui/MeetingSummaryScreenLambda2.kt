/*
 * Supplies a lazy-list item that draws nothing but a blank 24 dp tall spacer, which adds vertical
 * room between neighbouring list entries.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val MeetingSummaryScreenLambda2: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(Modifier.height(24.dp)) 
    }
