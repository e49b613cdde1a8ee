/*
 * Composable that renders the captured markdown string through ScreenComposables.MarkdownBody,
 * passing it unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 渲染 Markdown 正文 */
internal class MarkdownBodyLambda2(private val markdown: String) {
  @Composable
  operator fun invoke() {
    ScreenComposables.MarkdownBody(markdown)
  }
}
