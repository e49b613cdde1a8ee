/*
 * Renders one back-arrow icon with a Chinese text label and nothing else.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

@Composable
fun PrivacyPolicyLambda13() {
                // AutoMirrored flips the arrow in right-to-left layouts, and screen readers read
                // the description aloud.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}
