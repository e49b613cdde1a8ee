/*
 * Composable that shows the captured topic string as plain Text at an 11sp font size.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** 伙伴分组卡片中的话题标签 */
internal class PartnerGroupCardLambda3_1_2(private val topic: String) {
  @Composable
  operator fun invoke() {
    Text(topic, fontSize = 11.sp)
  }
}
