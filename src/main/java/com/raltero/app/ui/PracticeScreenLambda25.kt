/*
 * Holds a composable lambda that draws an 18 dp filled-circle icon, the same in shape and size as
 * practiceScreenLambda22.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle

// #Composable type: () -> Unit
internal val practiceScreenLambda25 =
    @Composable {
        // With contentDescription null, screen readers skip the icon. The size modifier, not the
        // vector's own dimensions, sets how large it draws.
        Icon(
            imageVector = Icons.Filled.Circle /* placeholder: the art is missing */,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
