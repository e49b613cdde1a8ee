package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Rounded-corner shapes with the corner radius in dp. */
object CornerShapes {
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/** The shape of a card whose corners have the given radius in dp. */
object CardShapes {
    fun of(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
