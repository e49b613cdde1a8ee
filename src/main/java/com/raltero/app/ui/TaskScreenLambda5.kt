package com.raltero.app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * BoxScope receiver means it fits only Box-scoped slots, unlike its siblings.
 */
internal val TaskScreenLambda5: @Composable BoxScope.() -> Unit = {
    Icon(imageVector = com.google.android.gms.internal.mlkit_vision_common.j0_2.a(), contentDescription = "通知")
}
