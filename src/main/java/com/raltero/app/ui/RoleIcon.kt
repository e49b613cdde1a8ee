package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.c8_2

class RoleIcon(
    private val selectedRole: String
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Tint follows the role string. Any unlisted role, including an empty one, gets the theme
        // primary color, same as "professional". A null content description marks the icon as
        // decorative.
        Icon(
            imageVector = c8_2.a(),
            contentDescription = null,
            modifier = k1_2.p(Modifier, 12),
            tint = when (selectedRole) {
                "client" -> ThemeColors.pickThemeColor(4287669422L, 4289773253L)
                "professional" -> MaterialTheme.colorScheme.primary
                "role_3" -> ThemeColors.plumTone()
                "role_4" -> ThemeColors.burgundyTone()
                "role_5" -> ThemeColors.masteredAccentTone()
                else -> MaterialTheme.colorScheme.primary
            }
        )
    }
}
