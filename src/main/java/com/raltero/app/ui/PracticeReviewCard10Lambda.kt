/*
 * Renders one partner entry as a padded column, called with the enclosing ColumnScope. The partner
 * name is always shown, while the strength and learn-from lines appear only when their strings are
 * not blank. When isDarkPartner is set, the name and learn-from lines use the theme primary
 * colour. Otherwise they take their colours from the ThemeColors helpers, and the strength line
 * always uses onSurface.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card body for the practice partner: name, optional strength and optional learning direction.
internal class PracticeReviewCard10Lambda(
    private val isDarkPartner: Boolean,
    private val partner: String,
    private val strength: String,
    private val learnFrom: String,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(Modifier.padding(12 .dp)) {
            Text(
                text = partner,
                color = if(isDarkPartner) MaterialTheme.colorScheme.primary else ThemeColors.pouchTint(),
                fontSize=14.sp,
                fontWeight= FontWeight.Normal )
            
            // A blank or whitespace-only strength, such as " ", skips both the spacer and the
            // label, so no empty gap is left under the name.
            if(strength.isNotBlank()){
                Spacer(Modifier .height(4 .dp))
                Text(text = "优点：${strength}",color= MaterialTheme.colorScheme.onSurface,
                    fontSize=13.sp )
            }
            
            // This follows the same rule as strength. Each optional line brings its own 4 dp
            // spacer, so the spacing stays even whichever lines are present.
            if(learnFrom.isNotBlank()){
                Spacer(Modifier .height(4 .dp))
                Text(text = "学习方向：${learnFrom}",
                    color = if(isDarkPartner) MaterialTheme.colorScheme.primary else ThemeColors.readingErrorColor(),
                    fontSize=13.sp,
                    fontWeight= FontWeight.Light )
            }
        }
    }
}
