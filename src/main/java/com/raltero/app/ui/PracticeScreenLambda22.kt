/*
 * Holds a composable lambda that draws an 18 dp filled-circle icon with no text alternative.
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
internal val practiceScreenLambda22 =
    @Composable {
        // Because contentDescription is null, screen readers treat the icon as decorative and
        // announce nothing for it.
        Icon(
            imageVector = Icons.Filled.Circle /* placeholder: the art is missing */,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
