/*
 * Shows a full-width card with the subject, chapter number and title, a mastered-of-total count
 * and a bar filled to the mastered share, built only from its four parameters.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncSubject

/** 知识点列表顶部的章节横幅：学科 · 章节与本章掌握进度 */
@Composable
fun KpChapterBanner(chapter: SyncChapter, subject: SyncSubject, total: Int, mastered: Int) {
    // The card tint is the bar's own cyanTone at 10% alpha, so the background and the bar share
    // one hue.
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = cyanTone().copy(alpha = 0.10f))) {
        Column(Modifier.padding(16.dp)) {
            Text("${subject.subjectName} · 第${chapter.chapterOrder}章 ${chapter.title}", fontWeight = FontWeight.Bold)
            Text("已掌握 $mastered / $total 个知识点", style = MaterialTheme.typography.bodySmall)
            // For example, 3 mastered of 12 gives 0.25. A total of 0 gives an empty bar rather
            // than the NaN of 0f / 0.
            LinearProgressIndicator(progress = { if (total > 0) mastered.toFloat() / total else 0f }, Modifier.fillMaxWidth().padding(top = 8.dp), color = cyanTone())
        }
    }
}
