/*
 * Shows the "邀请码" (invitation code) text with default styling and no receiver.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun OrganizationScreenLambda30() { Text("邀请码") }
