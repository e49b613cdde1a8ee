/*
 * Renders the communication overview card from a loosely typed map. Each field is read with a safe
 * cast and a fallback, so missing or mistyped entries become blank, zero or empty instead of
 * throwing. A header row with an info icon comes first, followed by ReportRow lines for each field
 * that has content, and then a numbered list of key topics. The session address serves as the
 * location only when the map supplies no non-blank location.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vision.InfoIcon

// Card body for the communication overview: scene, participants, location, duration, turns and key topics.
internal class PracticeReviewCard2Lambda(
    private val overview: Map<String, Any>,
    private val sessionLocationAddress: String,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val practiceOverview = overview
        Column(Modifier . padding (14 . dp ) ) {
            var location=sessionLocationAddress
            Row{
                Icon(
                    imageVector= InfoIcon.infoIcon,
                    contentDescription=null,
                    tint= MaterialTheme.colorScheme.primary,
                    modifier=Modifier . size (16 . dp ) )
                Spacer(Modifier .width(4 .dp));
                Text(text="沟通概况",color= MaterialTheme.colorScheme.onSurface,fontSize=14.sp,fontWeight=FontWeight.Normal)
            }
            Spacer(Modifier .height(10 .dp));
            
            // Each as? cast yields null when the key is missing or holds another type, such as a
            // scene stored as a number. The elvis operator then falls back to an empty string.
            val scene=practiceOverview["scene"]as? String?:"";
            val locationText=practiceOverview["location"]as? String?:"";
            val participants=practiceOverview["participants"]as? String?:"";
            val durationText=practiceOverview["duration_text"]as? String?:"";
            // turn_count accepts any Number, so a Double of 7.9 truncates to 7 through toInt(). A
            // missing value gives 0, which hides the turns row below.
            val turnCount=(practiceOverview["turn_count"]as? Number)?.toInt()?:0;
            // Any List is accepted whatever its element type, and a non-list value falls back to
            // an empty list.
            val keyTopics=practiceOverview["key_topics"]as? List<*>?: emptyList<Any>();
            
            // A location from the overview takes precedence over the session address
            if(locationText.isNotBlank()) location=locationText
            
            // Scene and participants are shown as a pair. If either one is non-blank, both rows
            // appear, and "-" fills the place of the blank one.
            if(scene.isNotBlank()||participants.isNotBlank()){ ReportRow("场景",if(scene.isBlank()) "-" else scene); ReportRow("参与者",if(participants.isBlank()) "-" else participants)};
            
            if(location.isNotBlank()) ReportRow("地点",location);
            
            if(durationText.isNotBlank()) ReportRow("时长",durationText);
            
            // Only positive counts are shown. Zero or negative values, including the fallback for
            // a missing key, hide this row.
            if(turnCount>0) ReportRow("对话轮次","${turnCount} 轮");
            
            // The topics heading and its spacers are drawn only when at least one topic exists.
            // Each topic is numbered from 1 and interpolated through its string form.
            if(keyTopics.isNotEmpty()){ Spacer(Modifier .height(6 .dp));Text(text="关键话题",color= MaterialTheme.colorScheme.onSurfaceVariant,fontSize=12.sp,fontWeight=FontWeight.Light);Spacer(Modifier .height(4 .dp))
            keyTopics.forEachIndexed{ index,topic-> Text(text="${index+1}. ${topic}",color= MaterialTheme.colorScheme.onSurface,fontSize=13.sp,lineHeight=19.sp)}}
        }
    }
}
