/*
 * Builds the topic screen's top app bar, with OlympiadTopicDetailLambda1 as the title and a back
 * button that receives onBack unchanged.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * 知识单个专题 AppBarContent
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBarContent(onBack: () -> Unit) {
    // The bar uses the primary-container colour, and the title uses its matching on-colour.
    TopAppBar(
        title = { OlympiadTopicDetailLambda1() },
        navigationIcon = { OlympiadTopicBackIcon(onBack) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    )
}
