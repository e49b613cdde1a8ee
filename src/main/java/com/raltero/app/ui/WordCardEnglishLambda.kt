/*
 * Holds a word and an accent color, and when invoked inside composition draws the word's English
 * text as a bold 13sp label in that color, padded 10dp left and right and 6dp top and bottom.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Word

/**
 * Both values are fixed at construction, so showing another word or color needs a new instance.
 */
internal class WordCardEnglishLambda(
    private val word: Word,
    private val cardAccent: Color,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = word.english,
            color = cardAccent,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
        )
    }
}
