/*
 * Back arrow icon that mirrors in right-to-left layouts; screen readers announce its description
 * string for it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CloneTemplateScreenLambda2 {
@Composable
operator fun invoke() = Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")

}
