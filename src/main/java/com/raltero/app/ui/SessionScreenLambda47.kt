/*
 * Composable header content that lays out a 20dp help icon tinted by classicalPoemColor, a 6dp
 * gap, then the semibold label 话术求助, all centered vertically.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import units.TextSizes

/**
 * The null content description means accessibility services skip the icon, leaving the adjacent
 * text to carry the meaning.
 */
internal val SessionScreenLambda47: @Composable () -> Unit = { Row(verticalAlignment = Alignment.CenterVertically) { Icon(TextSizes.helpIcon(), null, Modifier.size(20.dp), classicalPoemColor()); Spacer(Modifier.width(6.dp)); Text("话术求助", fontWeight = FontWeight.SemiBold) } }
