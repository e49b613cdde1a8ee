/*
 * Builds a button row of a bookmark-add icon, an 8 dp gap and a semibold 14 sp label, with a
 * larger icon and a wider gap than PhotoHelpScreenLambda7 and PhotoQuestionScreenLambda5.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkAdd

/**
 * "加入错题本"按钮内容：图标、间距与文字
 */
internal object PhotoQuestionScreenLambda7 {
    @Composable
    operator fun invoke(button: RowScope) {
        // At 18 dp the icon is 2 dp larger than the 16 dp icons in the microphone and gallery
        // buttons.
        Icon(
            imageVector = Icons.Default.BookmarkAdd,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The explicit 14 sp size and SemiBold weight override the text style the enclosing button
        // supplies.
        Text(
            text = "\u52a0\u5165\u9519\u9898\u672c \u00b7 \u63d0\u70bc\u77e5\u8bc6\u5e93",
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
