package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.j7_2

/**
 * A null description marks the icon as decorative, so screen readers skip it.
 */
@Composable
internal fun FavoriteScriptScreenLambda5() {
    Icon(
        imageVector = j7_2.b(),
        contentDescription = null
    )
}
