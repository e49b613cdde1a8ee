/*
 * Shows the auto-mirrored back arrow, which flips in right-to-left layouts, with 返回 ("back") as
 * its accessibility description.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ComposableSingletonsWrongAnswerScreenKtLambda2_1() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
}
