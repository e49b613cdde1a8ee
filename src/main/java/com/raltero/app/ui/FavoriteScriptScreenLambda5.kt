/*
 * Draws the filled Search icon with no content description, so screen readers treat it as
 * decorative.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

@Composable
internal fun FavoriteScriptScreenLambda5() {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null
    )
}
