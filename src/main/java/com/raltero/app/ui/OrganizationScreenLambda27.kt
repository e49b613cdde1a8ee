/*
 * Draws the filled Close icon at 16dp with a null content description, so accessibility services
 * get no label for it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable internal fun OrganizationScreenLambda27() { Icon(Icons.Filled.Close, null, Modifier.size(16.dp)) }
