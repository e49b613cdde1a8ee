package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.KbSearchResult

/** One hit of the knowledge-base search card (KbSearchItemLambda): its source document, then its text. */
@Composable
internal fun KbResultContent(result: KbSearchResult) {
    Column(Modifier.padding(8.dp)) {
        Text("来源: ${result.docTitle}", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(result.content.take(200), fontSize = 13.sp)
    }
}

/** The search field's trailing icon: a small spinner while a search runs (as KbSearchingIndicator). */
internal fun KbTrailingIconLambda(kbSearching: MutableState<Boolean>): @Composable () -> Unit = {
    if (kbSearching.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
}
