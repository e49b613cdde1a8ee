/*
 * Shows a Chinese notice saying this version is an important update that must be installed before
 * the app can be used any further.
 */
package com.raltero.app.update

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.ThemeColors

object ImportantUpdateNotice : (Composer, Int) -> Unit {
    override fun invoke(callback: Composer, frame: Int) {
        // Text colour comes from ThemeColors.amberTone(), and the size is fixed at 12sp regardless
        // of the typography.
        Text(
            text = "此版本为重要更新，需要升级后才能继续使用",
            modifier = Modifier.padding(8.dp),
            color = ThemeColors.amberTone(),
            fontSize = 12.sp,
        )
    }
}
