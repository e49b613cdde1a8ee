/*
 * Wraps the session info column in a full-width rounded card and adds it to a lazy list as a
 * single item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal fun LazyListScope.sessionInfoCardItem(detail: SessionDetail) {
    item {
        // The container uses the theme's primary container at 30% opacity, so the card is tinted
        // while the background still shows through.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            )
        ) {
            SessionInfoCardColumn(detail)
        }
    }
}
