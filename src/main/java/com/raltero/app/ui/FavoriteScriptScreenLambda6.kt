/*
 * Adds a fixed 16 dp vertical gap; the LazyItemScope receiver means it can only be called inside
 * lazy list item content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.FavoriteScriptScreenLambda6() {
    Spacer(Modifier.height(16.dp))
}
