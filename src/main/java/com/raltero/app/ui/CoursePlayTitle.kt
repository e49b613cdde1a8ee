package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** The player's title: the course's, on one line. */
@Composable
fun CoursePlayTitle(course: CourseItem) {
    Text(course.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** The player's back button. */
@Composable
fun CoursePlayNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }
}
