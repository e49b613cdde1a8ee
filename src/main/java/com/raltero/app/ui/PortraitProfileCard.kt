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
import com.google.android.gms.internal.mlkit_vision_common.o7
import com.google.android.gms.internal.mlkit_vision_common.v_2
import com.google.android.gms.internal.mlkit_vision_common.y8_2
import com.raltero.app.data.User

/** 用户画像五维度卡片 */
internal class PortraitProfileCard(private val user: User) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("画像信息", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            Spacer(modifier = Modifier.height(8.dp))
            // Rows appear top to bottom in this fixed order, one per portrait dimension, each
            // pairing an icon and label with its User field.
            DisplayFormatter.ProfileRow(Icons.Filled.Work, "职业身份", user.portraitProfession)
            DisplayFormatter.ProfileRow(v_2.a(), "擅长门类", user.portraitSpecialties)
            DisplayFormatter.ProfileRow(Icons.Filled.Face, "沟通风格", user.portraitCommunicationStyle)
            // This uses the same y8_2.b() icon as the stats card header.
            DisplayFormatter.ProfileRow(y8_2.b(), "职业提升方向", user.portraitCareerGoal)
            DisplayFormatter.ProfileRow(o7.a(), "技能短板", user.portraitSkillGaps)
        }
    }
}
