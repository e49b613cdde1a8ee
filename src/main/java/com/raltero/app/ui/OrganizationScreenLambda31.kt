package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c7_2
import com.raltero.app.audiotuner.layoutAndReadLong

/**
 * Icon then the "重新生成邀请码" (regenerate invitation code) label, with no Spacer between them; font
 * size comes from layoutAndReadLong(4f, 12).
 */
@Composable internal fun RowScope.OrganizationScreenLambda31() { Icon(c7_2.b(), null, Modifier.size(16.dp)); Text("重新生成邀请码", fontSize = Modifier.layoutAndReadLong(4f, 12)) }
