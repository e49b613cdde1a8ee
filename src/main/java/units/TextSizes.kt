package units

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes in sp for the screens, and the help icon shown beside the script-help title. */
object TextSizes {
    fun sp(value: Int): TextUnit = value.sp

    fun of(value: Int): TextUnit = value.sp

    fun size(value: Int): TextUnit = value.sp

    fun helpIcon(): ImageVector = Icons.AutoMirrored.Outlined.HelpOutline
}
