package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/**
 * 16dp icon with a null content description, so screen readers skip it.
 */
@Composable internal fun OrganizationScreenLambda27() { Icon(i8_2.a(), null, Modifier.size(16.dp)) }
