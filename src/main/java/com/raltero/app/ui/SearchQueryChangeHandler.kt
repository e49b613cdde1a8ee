package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 搜索栏查询变更 */
internal fun SearchQueryChangeHandler(searchQuery: MutableState<String>): (String) -> Unit =
    { searchQuery.value = it }
