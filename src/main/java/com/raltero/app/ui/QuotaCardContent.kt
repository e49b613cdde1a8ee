/*
 * Renders a card body of remaining allowance from a subscription that may be null: a title chosen
 * by subscription status, three quota rows, and a footnote shown only to non-subscribers. Each
 * quota value is read from the subscription's quota map by key and falls back to 0, so a null
 * subscription, a missing map or a missing key all show as zero.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.billing.MySubscription

class QuotaCardContent(
    private val sub: MySubscription?,
) {
    @Composable
    fun Content() {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only subscribed == true picks the first title; false and a null sub both pick
                // the second.
                val allowanceTitle = if (sub?.subscribed == true) "\u914d\u989d\u4f59\u91cf" else "\u514d\u8d39\u914d\u989d"
                Text(
                    text = allowanceTitle,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(12.dp))

                // getOrDefault gives 0 for an absent key, the as? Number cast turns a null or
                // non-numeric value into 0, and toInt truncates, so 12.9 shows as 12.
                val asrMin = (sub?.quota?.getOrDefault("asr_minutes", 0) as? Number)?.toInt() ?: 0
                QuotaRow(label = "ASR \u65f6\u957f", remaining = asrMin, unit = "\u5206\u949f")
                val ttsMin = (sub?.quota?.getOrDefault("tts_minutes", 0) as? Number)?.toInt() ?: 0
                QuotaRow(label = "TTS \u65f6\u957f", remaining = ttsMin, unit = "\u5206\u949f")
                val imgCount = (sub?.quota?.getOrDefault("image_count", 0) as? Number)?.toInt() ?: 0
                QuotaRow(label = "\u56fe\u50cf\u7406\u89e3", remaining = imgCount, unit = "\u5f20")

                // Uses the same test as the title, so a null sub counts as unsubscribed and gets
                // the footnote.
                if (sub?.subscribed != true) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "\u514d\u8d39\u7528\u6237\u6bcf\u6708\u53ef\u7528\u57fa\u7840\u914d\u989d\uff0c\u5347\u7ea7\u4f1a\u5458\u53ef\u83b7\u66f4\u5927\u914d\u989d",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
}
