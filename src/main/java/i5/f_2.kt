package i5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.ui.graphics.vector.ImageVector

/** Shrunk name of the history icon getter (version history, past portraits). */
object f_2 {
    fun a(): ImageVector = Icons.Filled.History
}
