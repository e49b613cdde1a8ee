/*
 * Renders a plus icon whose content description, unlike a null one, is announced by screen
 * readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

object CertificationScreenLambda6 {
@Composable
operator fun invoke() = Icon(Icons.Filled.Add, "添加达标标准")

}
