package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 清空搜索 */
internal fun ClearSearchAction(searchQuery: MutableState<String>): () -> Unit = { searchQuery.value = "" }
