package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The icons of psych-help's profile header (PsychHelpItemContent). */
internal object PsychHelpIcons {
    fun person(): ImageVector = Icons.Filled.Person
}

/** The profile header's refresh button label. */
@Composable
internal fun PsychHelpHeaderActionLabel() {
    Text("刷新", color = wordColor(), fontSize = 12.sp)
}

/** A profile chip's select button: ticked on the selected profile. */
@Composable
internal fun PsychHelpProfileActionLabel(profile: PsychProfile, isSelected: Boolean) {
    Icon(
        if (isSelected) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
        contentDescription = "选择${profile.name}",
        modifier = Modifier.size(14.dp),
        tint = if (isSelected) Color.White else Color(0xFF8A93A3)
    )
}
