/*
 * Fills a lazy list with one text line per processing log entry, reading the log from the scan
 * state. Entries that contain a check mark use the theme's primary color, and all others use the
 * error color. Each line is cut to two lines with an ellipsis.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.KnowledgeScanUiState

internal class ScanResultsLazyContent(
  private val state: State<KnowledgeScanUiState>,
) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
                        // No key is given, so items are tracked by position and repeated log
                        // strings are allowed.
                        scope.items(state.value.processLog) { result ->
                            Text(
                                text = result,
                                fontSize = 11.sp,
                                color = if (result.contains("✓")) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
}
