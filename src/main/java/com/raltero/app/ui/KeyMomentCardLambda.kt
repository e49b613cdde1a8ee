/*
 * Lays out the body of a key-moment card inside a ColumnScope: a header row with an icon and the
 * type label, a tinted surface holding the quote, and a row with a comment icon and the comment
 * text. accentColor ties the parts together, tinting both icons, the label and, through
 * KeyMomentCardQuoteLambda, the quote marks. The scope and changed arguments of invoke are not
 * read, so every value shown comes from the five constructor fields.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class KeyMomentCardLambda(
    private val icon: ImageVector,
    private val accentColor: Color,
    private val typeLabel: String,
    private val quote: String,
    private val comment: String
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The 12dp padding insets the whole body on all sides, and the children stack top to
        // bottom in the order written.
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both icons pass a null contentDescription, so they have no spoken label of their
                // own, while the text beside each one does.
                Icon(
                    icon,
                    contentDescription = null,
                    tint = accentColor,
                    modifier = Modifier
                        .size(14.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = typeLabel,
                    color = accentColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.f
                )
            }
            // Equal 6dp gaps separate the header from the quote and the quote from the comment.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(6.dp))
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = Color.e.copy(alpha = 0.6f)
            ) {
                // The quote box is drawn by building a KeyMomentCardQuoteLambda and calling it at
                // once with the current composer and flags of 0.
                KeyMomentCardQuoteLambda(accentColor, quote)
                    .invoke(currentComposer, 0)
            }
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(6.dp))
            // Top alignment keeps the icon level with the first line of the comment when the
            // comment wraps over several lines.
            Row(verticalAlignment = Alignment.Top) {
                Icon(
                    imageVector = Icons.Filled.Comment,
                    contentDescription = null,
                    tint = accentColor,
                    modifier = Modifier
                        .size(14.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    comment,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
        }
    }
}
