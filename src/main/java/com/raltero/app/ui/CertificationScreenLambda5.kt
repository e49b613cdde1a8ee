/*
 * Draws a check icon, an 8 dp gap and a fixed Chinese label in one line; the RowScope receiver
 * means it can only be called inside Row content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

object CertificationScreenLambda5 {
// Button content: icon, gap and label
@Composable
operator fun RowScope.invoke() {
  // The null description makes the icon decorative, so screen readers announce only the label
  // beside it.
  Icon(Icons.Filled.CheckCircle, null)
  Spacer(Modifier.width(8.dp))
  Text("检查我的达标状态")
}

}
