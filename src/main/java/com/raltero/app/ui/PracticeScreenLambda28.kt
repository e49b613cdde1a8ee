/*
 * Holds a composable lambda that draws, at 18 dp, the vector returned by InfoIcon.getInfoIcon(),
 * with no content description.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vision.InfoIcon

// #Composable type: () -> Unit
internal val practiceScreenLambda28 =
    @Composable {
        // getInfoIcon() is called each time this body recomposes, and the modifier fixes the drawn
        // size whatever the vector's own size is.
        Icon(
            imageVector = InfoIcon.getInfoIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
