/*
 * Shows the "输入组织名称关键词" (enter organization name keyword) text, unstyled and without a receiver.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun OrganizationScreenLambda26() { Text("输入组织名称关键词") }
