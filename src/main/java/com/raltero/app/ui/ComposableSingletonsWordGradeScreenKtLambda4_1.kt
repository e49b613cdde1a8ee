/*
 * Emits a fixed 20 dp tall Spacer inside a lazy list item, which adds vertical space between
 * neighbouring list rows.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ComposableSingletonsWordGradeScreenKtLambda4_1() {
    Spacer(Modifier.height(20.dp))
}
