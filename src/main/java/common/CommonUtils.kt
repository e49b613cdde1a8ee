package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

object CommonUtils {
    /** The icon of a "收起" (collapse) button. */
    fun collapseIcon(): ImageVector = Icons.Filled.KeyboardArrowUp
}
