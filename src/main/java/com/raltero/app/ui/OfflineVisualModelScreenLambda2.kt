package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w6_2

/**
 * The icon comes from w6_2.a(), not f6_2.a(). Its accessibility label is "返回".
 */
internal val OfflineVisualModelScreenLambda2: @Composable () -> Unit = {
    Icon(w6_2.a(), "返回") 
}
