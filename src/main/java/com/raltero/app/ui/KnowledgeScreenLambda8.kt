package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Unlike the decorative icons, this one has a description, so screen readers announce it.
 */
internal val KnowledgeScreenLambda8: @Composable () -> Unit = {
    Icon(
        imageVector = com.google.android.gms.internal.mlkit_vision_common.n7_2.a(),
        contentDescription = "搜索",
        tint = MaterialTheme.colorScheme.primary,
        )
}
