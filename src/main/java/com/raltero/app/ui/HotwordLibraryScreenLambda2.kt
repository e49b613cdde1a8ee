package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Without the "返回" description, screen readers would announce this icon unlabeled.
 */
internal val `HotwordLibraryScreenLambda2`: @Composable () -> Unit = { Icon(imageVector = f6_2.a(), contentDescription = "返回") }
