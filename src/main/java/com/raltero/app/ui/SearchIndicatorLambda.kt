/*
 * Picks the search indicator from kbSearching. searchAction sets that flag when a query starts and
 * clears it when the query ends, so the spinner shows while a search runs and the send icon shows
 * otherwise.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 搜索中显示进度圈，否则显示搜索图标
@Composable
internal fun SearchIndicatorLambda(kbSearching: MutableState<Boolean>) {
    if (kbSearching.value) {
        // The fixed 20dp size and 2dp stroke keep the spinner small, close to the footprint of the
        // icon it replaces.
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        Icon(
            Icons.Filled.Send,
            contentDescription = "搜索"
        )
    }
}
