package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

object CodeSubmissionScreenLambda2 {
/**
 * The icon alone fills this content, so the description labels it.
 */
@Composable
operator fun invoke() = Icon(f6_2.a(), "返回")

}
