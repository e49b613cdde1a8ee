/*
 * Supplies a 12sp optional-field hint with an example person of concern, as a parameterless
 * composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object PsychHelpLambda7 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("关注人信息（选填），如：高三男生，我的学生，近两周失眠", fontSize = 12.sp)
    }
}
