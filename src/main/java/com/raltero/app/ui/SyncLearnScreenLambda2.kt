package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * The contentDescription "返回" ("back") makes screen readers announce this icon's action.
 */
internal val SyncLearnScreenLambda2: @Composable (() -> Unit) = { Icon(f6_2.a(), contentDescription = "返回") }
