/*
 * Adds the voice assistant card to a lazy list: a spacer, then a full-width padded Card that shows
 * VoiceCardContent. A tap passes the launcher, context and quick-recording callback to
 * SpeechLaunchAction. voiceBusy is only passed down for display; nothing here writes it.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun LazyItemScope.VoiceCardItem(
    onNavigateToQuickRecording: () -> Unit,
    voiceBusy: MutableState<Boolean>,
    speechLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) {
    Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Dimens.horizontalPadding)
        .clickable {
            // A new SpeechLaunchAction is built and invoked on each tap, so no instance lasts
            // between clicks.
            SpeechLaunchAction(speechLauncher, context, onNavigateToQuickRecording).invoke()
        }
    // The transparent container lets the gradient from VoiceCardContent show. Card's content
    // lambda is a ColumnScope, which VoiceCardContent needs as its receiver.
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(Radius.medium),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        VoiceCardContent(voiceBusy = voiceBusy)
    }
}
