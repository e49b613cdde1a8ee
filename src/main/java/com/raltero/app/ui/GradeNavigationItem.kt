/*
 * Shows a card that offers to resume the last grade studied. It has an icon, a label naming that
 * grade, and a "继续" button. Both the label and the ID passed to onNavigateToLesson come from
 * lastWordGrade alone. The caller handles the actual navigation.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import icons.ResumeIcon

@Composable
fun GradeNavigationItem(lastWordGrade: Int, gradeNames: Map<Int, String>, onNavigateToLesson: (String) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = cardTone())
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = ResumeIcon.get(), contentDescription = null, modifier = Modifier.size(20.dp), tint = skyTone())
            Spacer(modifier = Modifier.width(8.dp))
            // If gradeNames has no entry for the grade, the label falls back to the number plus
            // "年级". For example, 3 gives "3年级". The "（上册）" suffix is always shown.
            Text(
                text = "继续上次学习：${gradeNames[lastWordGrade] ?: "${lastWordGrade}年级"}（上册）",
                color = skyTone(),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
            // A weighted Spacer takes up the rest of the row's width, which pushes the button to
            // the end.
            Spacer(modifier = Modifier.weight(1f))
            // The ID is built as "tb_", then the grade padded to two digits, then "_1". For
            // example, 3 gives "tb_03_1" and 12 gives "tb_12_1".
            TextButton(onClick = {
                onNavigateToLesson("tb_${"%02d".format(lastWordGrade)}_1")
            }) {
                Text("继续")
            }
        }
    }
    Spacer(modifier = Modifier.height(12.dp))
}
