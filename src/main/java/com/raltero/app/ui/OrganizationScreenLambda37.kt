/*
 * Shows the "创建子组织" (create sub-organization) text, unstyled and without a receiver.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun OrganizationScreenLambda37() { Text("创建子组织") }
