package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** lambda-10: Spacer(height=8.dp) as a lazy list item. */
internal val DocumentAnalysisScreenLambda10: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
}
