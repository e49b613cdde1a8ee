package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.i1_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composable

/**
 * Placeholder text "暂无"; colour and style are resolved during composition.
 */
internal val `HotwordLibraryScreenLambda8`: @Composable LazyItemScope.() -> Unit = { Text(text = "暂无", color = i1_2.a.current.s, style = x8_2.a.current.l) }
