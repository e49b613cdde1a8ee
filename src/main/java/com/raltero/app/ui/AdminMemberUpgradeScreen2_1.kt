package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Back button shown as the top bar's navigation icon.
@Composable
@JvmName("AdminMemberUpgradeScreen2_1")
internal fun AdminMemberUpgradeScreen2_1(

    onBack: () -> Unit

) = IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
