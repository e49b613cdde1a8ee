package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.t7_2

/**
 * Top-level value, so every recomposition reuses this one lambda instance.
 */
internal val `HotwordLibraryScreenLambda4`: @Composable () -> Unit = { Icon(imageVector = t7_2.b(), contentDescription = "导出分享") }
