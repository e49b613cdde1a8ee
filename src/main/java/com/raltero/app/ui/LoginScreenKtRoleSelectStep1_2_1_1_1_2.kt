package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

private class LoginScreenKtRoleSelectStep1_2_1_1_1_2(
    private val name: String
) : Function2<Composer, Int, Unit> {
    /**
     * A fixed 13.sp size overrides the font size of the theme's text style.
     */
    override fun invoke(composer: Composer, it: Int) {
        Text(text = name, fontSize = 13.sp)
    }
}
