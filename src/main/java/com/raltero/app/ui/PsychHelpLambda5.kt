package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.s_2
import com.google.android.gms.internal.mlkit_vision_common.s6_2
import com.raltero.app.audiotuner.layoutAndReadLong

internal object PsychHelpLambda5 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(dropdownMenuItem: RowScope) {
        // No content description, because the "新建" text beside it already labels the menu item.
        Icon(s6_2.a(), null, k1_2.s(Modifier, 15f), wordColor())
        // Icon and text both use wordColor(), so they read as one item.
        Text("新建", color = wordColor(), fontSize = layoutAndReadLong(Modifier, 2f, currentComposer, 12), fontWeight = s_2.d)
    }
}
