/*
 * Draws the finished-state graphic inside a lazy list item: a 40 dp spacer followed by an 80 dp
 * check-circle icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

internal object ReviewPlanScreenLambda3 {
    /**
     * The tint comes from warmTone() on each composition, so the icon follows whatever colour that
     * call returns. The null description marks the icon as decorative.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) { Spacer(Modifier.height(40.dp)); Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(80.dp), tint = warmTone()) }
}
