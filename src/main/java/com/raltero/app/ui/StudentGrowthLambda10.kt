/*
 * Fills a row with a 16 dp camera icon, a 4 dp gap and the label "拍照" (take photo), in that order.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun RowScope.StudentGrowthLambda10() {
    // A null content description leaves the adjacent label as what accessibility services
    // announce.
    Icon(imageVector = Icons.Filled.PhotoCamera, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(4.dp))
    // The explicit 13 sp overrides the inherited text size for this label only.
    Text("拍照", fontSize = 13.sp)
}
