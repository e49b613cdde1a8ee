package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c8_2

@Composable
private fun PhotoHelpScreenLambda15(scope: RowScope) {
                    // Null content description: the "加入待办" ("Add to to-do") text beside the icon
                    // already names the action.
                    Icon(c8_2.a(), null, k1_2.p(Modifier, 16.dp))
                    Text("加入待办", style = x8_2.a.current.n)
                
}
