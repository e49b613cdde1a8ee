/*
 * Draws one role row as a coloured circle holding the label's first character, then the full
 * label, then a check mark when the row is the current role. The circle colour depends only on the
 * role key, while every piece of text comes from the label. The selection state arrives as a plain
 * Boolean, so the caller decides which row counts as current.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 标准角色行：小头像圆点 + 角色名 + 选中对勾 */
private class RoleRowContent(
    private val role: String,
    private val label: String,
    private val isSelected: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // client, professional, role_3, role_4 and role_5 each get their own colour; every
            // other key, such as role_6 or role_10, shares the fallback colour.
            val dotColor = when (role) {
                "client" -> ThemeColors.pickThemeColor(0xFF90A4AEL, 0xFFB0BEC5L)
                "professional" -> MaterialTheme.colorScheme.primary
                "role_3" -> ThemeColors.plumTone()
                "role_4" -> ThemeColors.burgundyTone()
                "role_5" -> ThemeColors.masteredAccentTone()
                else -> ThemeColors.pickThemeColor(0xFF78909CL, 0xFF90A4AEL)
            }
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(color = dotColor, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Only the first character of the label goes in the circle, in white bold over the
                // role colour; for example, a label of Lawyer shows L.
                Text(
                    text = label.take(1),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(10.dp))
            Text(label, fontWeight = FontWeight.Medium)
            // The weighted spacer takes up the row's remaining width, which pushes the check mark
            // to the far right; an unselected row ends right after its label.
            if (isSelected) {
                Spacer(Modifier.weight(1f))
                Icon(
                    Icons.Default.Check,
                    contentDescription = "当前",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
