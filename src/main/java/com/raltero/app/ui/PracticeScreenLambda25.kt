package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i7_2

// #Composable type: () -> Unit
private val practiceScreenLambda25 =
    @Composable {
        // Decorative icon with no contentDescription, so screen readers ignore it. Its 18.dp size
        // matches the sibling field icons.
        Icon(
            imageVector = i7_2.a(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
