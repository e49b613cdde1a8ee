/*
 * Emits a lazy-list item calling sectionHeader with 学习模块 (Learning modules), 核心功能 (Core features)
 * and wordColor() as accent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val SyncLearnScreenLambda3: @Composable (LazyItemScope.() -> Unit) = { sectionHeader("学习模块", "核心功能", accent = wordColor()) }
