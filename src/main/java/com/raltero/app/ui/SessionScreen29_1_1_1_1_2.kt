/*
 * Back-arrow icon button whose accessibility description is 返回 ("back"). Tapping it runs
 * SessionScreen29_1_1_1_1_2_1, which clears the view model's speaker state before calling onBack.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_1_1_2(
    val viewModel: SessionViewModel,
    val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = SessionScreen29_1_1_1_1_2_1(viewModel, onBack),
            content = {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
        )
    }
}
