package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s6_2

object CertificationScreenLambda6 {
/**
 * This content holds only the icon, so the description is its sole label.
 */
@Composable
operator fun invoke() = Icon(s6_2.a(), "添加达标标准")

}
