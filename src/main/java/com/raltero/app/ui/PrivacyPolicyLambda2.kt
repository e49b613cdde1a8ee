package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Draws the same back-arrow icon as PrivacyPolicyLambda13, so a change to one does not update the
 * other.
 */
@Composable
fun PrivacyPolicyLambda2() {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}
