/*
 * Shows the "子组织名称" (sub-organization name) text, unstyled and without a receiver.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun OrganizationScreenLambda38() { Text("子组织名称") }
