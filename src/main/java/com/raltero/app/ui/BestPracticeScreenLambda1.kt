/*
 * Emits the single text 销冠话术库, meaning top-seller script library.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BestPracticeScreenLambda1 {
    @Composable
    operator fun invoke() {
        Text("销冠话术库")
    }
}
