/*
 * Renders a padded card body with a bold title, an 8dp gap and then five portrait fields read from
 * the User given at construction. Each field goes to ProfileRow with its own icon and label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Star
import com.raltero.app.data.User

/** 用户画像五维度卡片 */
internal class PortraitProfileCard(private val user: User) {
    /**
     * Invoked as a function rather than a top-level composable, it reads the five user fields each
     * time it runs.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 16dp padding wraps the title and every row, so all of them share the same inset.
        Column(modifier = Modifier.padding(16.dp)) {
            Text("画像信息", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            Spacer(modifier = Modifier.height(8.dp))
            // Rows stack top to bottom in call order, so reordering these calls reorders the card.
            ProfileRow(Icons.Filled.Work, "职业身份", user.portraitProfession)
            ProfileRow(Icons.Filled.Star, "擅长门类", user.portraitSpecialties)
            ProfileRow(Icons.Filled.Face, "沟通风格", user.portraitCommunicationStyle)
            // This uses the same trend icon as the stats card header.
            ProfileRow(Icons.AutoMirrored.Filled.TrendingUp, "职业提升方向", user.portraitCareerGoal)
            // Skill gaps come last and no spacer follows them, so the Column's bottom padding is
            // the only space below.
            ProfileRow(Icons.Filled.Build, "技能短板", user.portraitSkillGaps)
        }
    }
}
