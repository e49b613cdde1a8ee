/*
 * Wraps HintLine so a fixed text is shown by invoking an instance.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class HintLineUpdate(val text: String) {
  @Composable
  operator fun invoke() {
    HintLine(text)
  }
}
