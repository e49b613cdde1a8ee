package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person

/** 个人页头部图标。 */
internal val OptimizedProfileHeader: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Person,
        contentDescription = null,
        modifier = Modifier.padding(AppTokens.dimens.medium),
        tint = Color.White
    )
}
