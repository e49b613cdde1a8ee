package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c8_2

object CertificationScreenLambda5 {
// Button content: icon, gap and label
@Composable
operator fun RowScope.invoke() {
  // The icon has a null description, so accessibility services read only the text label that
  // follows it.
  Icon(c8_2.a(), null)
  Spacer(Modifier.height(8.dp))
  Text("检查我的达标状态")
}

}
