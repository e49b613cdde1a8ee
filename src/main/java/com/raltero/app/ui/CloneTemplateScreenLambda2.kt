package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w6_2

object CloneTemplateScreenLambda2 {
/**
 * The icon stands alone, so the description is its only label.
 */
@Composable
operator fun invoke() = Icon(w6_2.a(), "返回")

}
