/*
 * Draws the inside of the process button. While the scan state reports processing, it shows a
 * small white spinner and a busy label. Otherwise it shows an icon and the action label. A 6 dp
 * gap separates the two parts in both cases. Because state.value is read inside the composable,
 * the content swaps whenever isProcessing changes.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.KnowledgeScanUiState

private class ProcessButtonContent(
  private val state: State<KnowledgeScanUiState>,
) {
  @Composable
  fun invoke(scope: RowScope) {
                                if (state.value.isProcessing) {
                                    // The 14 dp spinner with a 2 dp stroke is close in size to the
                                    // 15 dp icon, so the row height barely shifts between states.
                                    CircularProgressIndicator(modifier = Modifier.size(14.dp), color = Color.White, strokeWidth = 2.dp)
                                    Spacer(Modifier.width(6.dp))
                                    Text("正在提炼入库...", fontSize = 13.sp)
                                } else {
                                    // A null contentDescription means accessibility services
                                    // announce only the label text.
                                    Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.size(15.dp))
                                    Spacer(Modifier.width(6.dp))
                                    Text("提炼并保存到知识库", fontSize = 13.sp)
                                }
                            }
}
