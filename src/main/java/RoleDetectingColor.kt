import androidx.compose.ui.graphics.Color

/** Colour of the status dot while the AI is still working out the speakers' roles. */
val RoleDetectingColor = Color(0xFFFFC107)
