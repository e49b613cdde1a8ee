package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Summarize
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon beside an empty-state hint. */
object EmptyHintIcons {
    fun icon(): ImageVector = Icons.Outlined.Info
}

/** The icon of the history entry. */
object HistoryIcon {
    fun create(): ImageVector = Icons.Filled.History
}

/** The icon that opens the members' upload status. */
object MemberUploadStatusIcon {
    fun getImageVector(): ImageVector = Icons.Outlined.CloudUpload
}

/** Icons of the report sections. */
object ReportIcons {
    fun overviewIcon(): ImageVector = Icons.Outlined.Summarize
}

/** The icon of the "continue last study" card. */
object ResumeIcon {
    fun get(): ImageVector = Icons.Filled.PlayArrow
}
