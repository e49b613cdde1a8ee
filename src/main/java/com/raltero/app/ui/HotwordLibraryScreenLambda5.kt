/*
 * Lazy-list item content showing a bodyMedium note in the onSurfaceVariant colour: hotwords are
 * favoured when transcribing live sessions and imported audio, improving recognition of proper
 * nouns.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val `HotwordLibraryScreenLambda5`: @Composable LazyItemScope.() -> Unit = { Text(text = "热词会在「实时会话」与「音频文件导入」转写时优先识别，显著提升人名、产品名等专有名词的命中率。", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }
