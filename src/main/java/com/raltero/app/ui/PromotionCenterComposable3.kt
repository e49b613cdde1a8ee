/*
 * Shows 全部已读 (mark all read) at 13 sp as RowScope content, the receiver a button's content lambda
 * provides.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

val PromotionCenterComposable3: @Composable RowScope.() -> Unit = {
                    Text("全部已读", fontSize = 13.sp)
                }
