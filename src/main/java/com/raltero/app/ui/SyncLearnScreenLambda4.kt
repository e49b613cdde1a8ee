/*
 * Emits a lazy-list item calling sectionHeader with 进阶模块 (Advanced modules), 深度提升 (In-depth
 * improvement) and skyTone() as accent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val SyncLearnScreenLambda4: @Composable (LazyItemScope.() -> Unit) = { sectionHeader("进阶模块", "深度提升", accent = skyTone()) }
