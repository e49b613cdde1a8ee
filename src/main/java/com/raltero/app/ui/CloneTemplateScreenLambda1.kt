/*
 * Renders a fixed Chinese title string in the default text style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CloneTemplateScreenLambda1 {
@Composable
operator fun invoke() = Text("销冠话术克隆")

}
