/*
 * Draws one knowledge card for the portrait page: a header with an accent bar and title, a
 * subtitle, and then either a fixed empty-state hint or up to eight item rows. The caller passes
 * the colour as the accent argument, so one composable draws both sections in different colours
 * (PortraitScreen passes ViewpointAccent or LearningAccent). Items arrive as ready-made
 * title/content pairs and are only read here; nothing is remembered or stored.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 画像页两节知识卡的强调色（我的观点、学习内容）。 */
internal val ViewpointAccent = Color(0xFF1E88E5)
internal val LearningAccent = Color(0xFF43A047)

/**
 * 画像页的一节知识卡：强调色竖条与标题、说明，最多八条（标题为空时写"知识要点"，正文预览 120 字），
 * 没有条目时给出提示。布局同 PortraitScreenKnowledgeSectionCard1 / PortraitScreenKnowledgeSectionCard1121。
 */
@Composable
internal fun KnowledgeSection(title: String, subtitle: String, items: List<Pair<String, String>>, accent: Color) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 4×16 dp rounded bar and the title are the only parts tinted with accent, so
                // changing the accent argument recolours just the header.
                Box(Modifier.width(4.dp).height(16.dp).background(accent, RoundedCornerShape(2.dp)))
                Spacer(Modifier.width(8.dp))
                Text(title, color = accent, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(2.dp))
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            Spacer(Modifier.height(8.dp))
            // Only a truly empty list gets the hint. A list whose pairs are all blank still
            // renders rows, each with the fallback title.
            if (items.isEmpty()) {
                Text(
                    "暂无内容。完成一次语音沟通或分享文档后，相关内容会自动沉淀到知识库。",
                    color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, lineHeight = 18.sp
                )
            } else {
                // take(8) drops every pair after the eighth with no "more" marker. A caller
                // passing 20 items sees the first 8, in list order.
                for ((t, content) in items.take(8)) {
                    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = Color.White.copy(alpha = 0.55f)) {
                        Column(Modifier.padding(horizontal = 10.dp, vertical = 7.dp)) {
                            // isBlank also catches whitespace-only titles, so "  " shows the
                            // fallback label.
                            Text(if (t.isBlank()) "知识要点" else t, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
                            // A blank body skips both the spacer and the text, so the row is just
                            // its title line.
                            if (!content.isBlank()) {
                                Spacer(Modifier.height(3.dp))
                                // Preview rule: a 150-character body shows its first 120
                                // characters plus an ellipsis. A body of exactly 120 shows in full
                                // with no ellipsis. Lengths are counted in String chars.
                                Text(
                                    content.take(120) + (if (content.length > 120) "…" else ""),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, lineHeight = 17.sp
                                )
                            }
                        }
                    }
                    // The spacer follows every row, including the last, so 6 dp always sits under
                    // the final item.
                    Spacer(Modifier.height(6.dp))
                }
            }
        }
    }
}
