/*
 * Adds one slide to a lazy list as a bold headline item for the title, followed by one item per
 * bullet prefixed with a bullet sign. Title and bullets are separate items, so a long slide
 * scrolls item by item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.util.SlideData

private fun LazyListScope.pptSlideItems(slide: SlideData) {
    item {
        Text(slide.title, fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall)
    }
    items(slide.bullets.size) { bulletIdx ->
        Text("• ${slide.bullets[bulletIdx]}",
            modifier = Modifier.padding(vertical = 6.dp),
            style = MaterialTheme.typography.bodyLarge)
    }
}
