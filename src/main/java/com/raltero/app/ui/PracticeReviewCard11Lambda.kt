/*
 * Renders the growth section as a padded column of up to four optional blocks in a fixed order:
 * career progress, a numbered skill list, the meeting insight and the personal gain. Each block is
 * drawn only when its source string is not blank, or its list is not empty. isDarkGrowth switches
 * the headings and the insight line to the theme primary colour, and otherwise they use the
 * adaptive highlight colour. Body text always uses onSurface.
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

// Card body for the growth section: career progress, skills to focus on, meeting insight and personal gain.
internal class PracticeReviewCard11Lambda(
    private val careerProgress: String,
    private val skillFocus: List<Any>,
    private val isDarkGrowth: Boolean,
    private val meetingInsight: String,
    private val personalGain: String,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(Modifier.padding(12 .dp)) {
            // Career progress has no spacer above it because it is the first block. If it is
            // skipped, the next block still starts with its own 6 dp spacer, so the column opens
            // with a small gap.
            if(careerProgress.isNotBlank()){
                Text(text = careerProgress,color= MaterialTheme.colorScheme.onSurface,fontSize=13.sp)
            }
            
            if(skillFocus.isNotEmpty()){
                Spacer(Modifier .height(6 .dp))
                Text(
                    text = "优先提升技能：",
                    // Light and dark ARGB variants of the highlight colour
                    color = if(isDarkGrowth) MaterialTheme.colorScheme.primary else ThemeColors.adaptiveColor(0xFF283593, 0xFF9FA8DA),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal )
                // Items are numbered from 1 via index+1 and rendered with toString(), so any
                // element type is accepted. For example, ["A", 3] gives "  1. A" and "  2. 3".
                skillFocus.forEachIndexed{ index, item->Text(text="  ${index+1}. ${item.toString()}",color= MaterialTheme.colorScheme.onSurface,fontSize=13.sp)}
            }
            
            if(meetingInsight.isNotBlank()){
                Spacer(Modifier .height(6 .dp))
                Text(text = "会议分析：${meetingInsight}",
                    color = if(isDarkGrowth) MaterialTheme.colorScheme.primary else ThemeColors.adaptiveColor(0xFF283593, 0xFF9FA8DA),
                    fontSize=13.sp )
            }
            
            // Personal gain is split into a smaller heading and a separate body line in onSurface.
            // Meeting insight instead puts its label inline before the text.
            if(personalGain.isNotBlank()){
                Spacer(Modifier .height(6 .dp));Text(text = "经验收获：",
                    color = if(isDarkGrowth) MaterialTheme.colorScheme.primary else ThemeColors.adaptiveColor(0xFF283593, 0xFF9FA8DA),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                    
                )
                Text(text = personalGain,color= MaterialTheme.colorScheme.onSurface,fontSize=13.sp )
            }
        }
    }
}
