/*
 * Holds the icon, texts, colors, modifier and click handler for one OrgQuickEntry and renders it
 * when invoked, so the entry can be passed wherever composable content is expected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

private class OrgQuickEntryLambda3(
    private val icon: ImageVector,
    private val label: String,
    private val desc: String,
    private val bgColor: Color,
    private val iconTint: Color,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each captured value goes to the parameter of the same name; onClick is handed on, never
        // called here.
        OrgQuickEntry(
            icon = icon,
            label = label,
            desc = desc,
            bgColor = bgColor,
            iconTint = iconTint,
            modifier = modifier,
            onClick = onClick,
        )
    }
}
