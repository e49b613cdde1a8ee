/*
 * Material 3 top bar with the chapter title above a subtitle made of the subject icon, the subject
 * name and a fixed label. A back button calls onBack.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncSubject

/**
 * TopAppBar is marked experimental in Material 3, so its use must opt in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KnowledgePointTopBar(chapter: SyncChapter, subject: SyncSubject, onBack: () -> Unit) {
    TopAppBar(
        title = {
            Column {
                // Long chapter titles are limited to one line so the bar keeps its height.
                Text(chapter.title, fontWeight = FontWeight.SemiBold, maxLines = 1)
                Text(
                    "${subject.iconEmoji} ${subject.subjectName} · 知识点",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) { Text("←") }
        }
    )
}
