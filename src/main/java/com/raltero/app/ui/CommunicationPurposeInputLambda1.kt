/*
 * Renders the inner content of the communication-purpose card: a header row, a multi-line text
 * field bound to the caller's purpose string, and a hint row. The field is controlled: it shows
 * the purpose passed to the constructor and forwards every edit to onPurposeChange. The caller
 * must then supply the updated string, through a new instance, for the typed text to appear. The
 * hint row below the field appears only while the purpose holds non-whitespace text. Callers
 * provide the surrounding container, as CommunicationPurposeInputLambda2 does with its Card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.internal.mlkit_vision_common.q_2
import com.google.android.gms.internal.mlkit_vision_common.u8_2

// Content of the card that asks for the optional communication purpose.
internal class CommunicationPurposeInputLambda1(private val purpose: String, private val onPurposeChange: (String) -> Unit) {
    /**
     * The cardScope argument is accepted to match the card's column content, but the layout builds
     * its own Column inside it.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The 14dp padding sets the gap between the card edge and every child, including the text
        // field.
        Column(
            modifier = Modifier.padding(14.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = u8_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                // The 6dp gap separates the header icon from the "沟通目的（选填）" (communication
                // purpose, optional) label.
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "沟通目的（选填）",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                // The weighted spacer absorbs the row's free width, so the "可跳过" (can skip) label
                // sits at the far end of the row.
                Spacer(Modifier.weight(1f))
                Text(
                    text = "可跳过",
                    color = Color.Gray,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // With singleLine false, the field accepts line breaks. It starts at 2 lines and grows
            // to 4, then scrolls. The unfocused border comes from inputBorderColor(), and the
            // focused border uses the theme primary.
            OutlinedTextField(
                value = purpose,
                onValueChange = onPurposeChange,
                modifier = Modifier.fillMaxWidth(1f),
                placeholder = purposePlaceholder,
                singleLine = false,
                maxLines = 4,
                minLines = 2,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = inputBorderColor()
                )
            )
            // A purpose of only spaces, such as "   ", fails isNotBlank, so the AI hint stays
            // hidden until real text is typed.
            if (purpose.isNotBlank()) {
                Spacer(modifier = Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = q_2.b(),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = aiHintColor()
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "AI将根据此目的提供更精准的话术建议",
                        color = aiHintColor(),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
