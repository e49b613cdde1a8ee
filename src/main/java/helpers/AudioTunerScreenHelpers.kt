package helpers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.ui.graphics.vector.ImageVector

object AudioTunerScreenHelpers {
    /** The icon of a history or run-log section. */
    fun historyIcon(): ImageVector = Icons.Filled.History
}
