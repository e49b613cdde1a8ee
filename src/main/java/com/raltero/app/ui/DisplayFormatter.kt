package com.raltero.app.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.raltero.app.data.DispatchTask

/** Display formats shared by the cards. */
object DisplayFormatter {
    /** A timestamp in ms as "MM-dd HH:mm". */
    fun formatTime(millis: Long): String = formatTimestamp(millis)

    /** A small coloured label, such as a task's status. */
    @Composable
    fun statusBadge(label: String, color: Color) = SummaryBadge(label, color)

    /** An image from its URI string, cropped to the modifier's bounds (a photo thumbnail). */
    @Composable
    fun ImagePreview(uri: String, modifier: Modifier) =
        Image(rememberAsyncImagePainter(uri), contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    /** A dispatch task's card. */
    @Composable
    fun DispatchTaskCard(
        task: DispatchTask,
        onClick: () -> Unit,
        onAccept: () -> Unit,
        onReview: () -> Unit,
        onStartPractice: () -> Unit,
        onAcceptanceDetail: () -> Unit
    ) = TaskCard(task, onClick, onAccept, onReview, onStartPractice, onAcceptanceDetail)
}
