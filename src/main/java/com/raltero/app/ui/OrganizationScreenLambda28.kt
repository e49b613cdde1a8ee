/*
 * Draws a 16dp Search icon, a 4dp gap and then the label from R.string.action_search. The label is
 * read from resources at composition, so it follows the current locale. The RowScope receiver
 * places the three items side by side in call order, and the icon's null description leaves the
 * label as the only text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

@Composable internal fun RowScope.OrganizationScreenLambda28() { Icon(Icons.Filled.Search, null, Modifier.size(16.dp)); Spacer(Modifier.width(4.dp)); Text(stringResource(R.string.action_search)) }
