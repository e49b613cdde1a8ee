package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Back (返回) icon. It has no text beside it, so this description is its only label.
 */
internal val BillingScreensLambda1: @Composable () -> Unit = {
    Icon(f6_2.a(), contentDescription = "\u8fd4\u56de")
}
