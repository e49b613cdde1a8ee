package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/*
 * The home session search field's three slots (SearchFieldItem's placeholder and leading icon,
 * SearchFieldIcon's clear icon), written from their calls; the compiled code holds them only as
 * compiled singletons.
 */
internal val searchPlaceholder: @Composable () -> Unit = { Text("搜索会话") }
internal val searchLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
internal val clearSearchIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = "清除") }
