/*
 * Builds the practice review screen: a top bar with back and retry actions wrapping the review
 * body, plus a lazy-list builder that lays out the review sections in a fixed order. The builder
 * adds the score, summary and skill sections unconditionally, adds the strengths, improvements and
 * key-moment sections only when their lists are non-empty, and always ends with a button row. The
 * back and retry callbacks reach both the top bar and that closing row, so both surfaces trigger
 * the same actions.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Hosts the review in a Scaffold and forwards every argument unchanged to PracticeReviewContent,
 * together with the Scaffold's inner padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PracticeReviewView(
    reviewJson: String,
    mode: String,
    sceneName: String,
    durationSeconds: Int,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // The lambda's PaddingValues is passed on as contentPadding, so the body can keep its content
    // clear of the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("练习复盘") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "返回",
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                },
                actions = {
                    TextButton(onClick = onRetry) {
                        Text(
                            text = "↻ 重试",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontFamily = FontFamily.Serif
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
            )
        }
    ) { padding: PaddingValues ->
        PracticeReviewContent(
            reviewJson = reviewJson,
            mode = mode,
            sceneName = sceneName,
            durationSeconds = durationSeconds,
            onBack = onBack,
            onRetry = onRetry,
            contentPadding = padding
        )
    }
}

/**
 * Adds the review sections to a lazy list. The list parameters are typed List<Any> so loosely
 * parsed data can be passed in directly, and each entry is interpreted only inside its own
 * section.
 */
fun LazyListScope.PracticeReviewLazyContent(
    strengths: List<Any>,
    improvements: List<Any>,
    keyMoments: List<Any>,
    scoreColor: Color,
    score: Int,
    sceneName: String,
    mode: String,
    durationSeconds: Int,
    summary: String,
    skillScores: Map<String, Any>,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    item {
        PracticeReviewScoreItem(
            scoreColor = scoreColor,
            score = score,
            sceneName = sceneName,
            mode = mode,
            durationSeconds = durationSeconds
        )
    }

    item {
        PracticeReviewSummaryItem(summary = summary)
    }

    item {
        PracticeReviewSkillItem(skillScores = skillScores)
    }

    // Empty lists add no item at all, rather than an empty section.
    if (strengths.isNotEmpty()) {
        item {
            PracticeReviewStrengthsItem(strengths = strengths)
        }
    }

    if (improvements.isNotEmpty()) {
        item {
            PracticeReviewImprovementsItem(improvements = improvements)
        }
    }

    // The header item and the moment cards are added together, so the header never appears without
    // at least one moment.
    if (keyMoments.isNotEmpty()) {
        item {
            item6()
        }
        // A moment that is not a map becomes an empty map, which yields an empty quote, an empty
        // comment and type "good" instead of failing the cast.
        itemsIndexed(keyMoments) { _, moment ->
            val momentMap = moment as? Map<*, *> ?: emptyMap<String, Any>()
            // "quote" falls back to "moment", "comment" falls back to "analysis"
            val quote = (momentMap["quote"] as? String ?: momentMap["moment"] as? String ?: "").trim()
            val analysis = (momentMap["comment"] as? String ?: momentMap["analysis"] as? String ?: "").trim()
            MomentCard(
                quote = quote,
                comment = analysis,
                type = (momentMap["type"] as? String ?: "good")
            )
        }
    }

    item {
        Spacer(modifier = Modifier.height(8.dp))
        // Both buttons take weight 1f, so they split the row width equally after the 10dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Uses the same onBack as the top-bar arrow, so both controls trigger the same back
            // action.
            OutlinedButton(
                onClick = onBack,
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp)
            ) {
                Text("返回")
            }
            // Uses the same onRetry as the top-bar retry action.
            Button(
                onClick = onRetry,
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                Text("再练一次")
            }
        }
    }
}
