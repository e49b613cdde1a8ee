/*
 * Draws a bold 16sp question asking whether to delete a person-of-concern profile, as a
 * parameterless composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object PsychHelpLambda19 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("删除关注人档案？", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
