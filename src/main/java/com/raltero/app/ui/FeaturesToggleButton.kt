package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i9_2
import com.google.android.gms.internal.mlkit_vision_common.j9_2

// Content of the text button that collapses or expands the feature list
@Composable
internal fun RowScope.FeaturesToggleButton(
    featuresExpanded: androidx.compose.runtime.MutableState<Boolean>
) {
    // Label and icon read the same flag, so they always switch together.
    Text(text = if (featuresExpanded.value) "收起" else "展开")
    // With a null description the icon is skipped by accessibility, leaving the text as the label.
    Icon(
        imageVector = if (featuresExpanded.value) i9_2.a() else j9_2.a(),
        contentDescription = null,
        modifier = androidx.compose.foundation.layout.k1_2.p(Modifier, 16.dp)
    )
}
