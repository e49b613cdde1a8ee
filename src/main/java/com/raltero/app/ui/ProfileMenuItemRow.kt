package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One row of the 'mine' menu (ProfileMenuItemRowLambda2 and ProfileMenuGroupItemsLambda call it), written from
 * its calls: the icon on its tinted tile, the label, the trailing text and a chevron; a tap runs the item's onClick.
 */
@Composable
fun ProfileMenuItemRow(item: ProfileMenuItem) {
    Row(
        Modifier.fillMaxWidth().clickable { item.onClick.invoke() }.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(Modifier.size(32.dp).background(Color(item.iconBackgroundColor.toULong()), RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
            Icon(item.icon, contentDescription = null, tint = Color(item.iconTint.toULong()), modifier = Modifier.size(18.dp))
        }
        Text(item.label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        item.trailingText?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A titled card of menu rows (ProfileMenuGroupLambda calls it), written from its call over ProfileMenuGroupItemsLambda. */
@Composable
fun ProfileMenuGroup(title: String, items: List<ProfileMenuItem>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(title, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(start = 4.dp, bottom = 6.dp))
        Card(shape = RoundedCornerShape(12.dp)) { ProfileMenuGroupItemsLambda(items)(this) }
    }
}

/** A menu entry as the 'mine' page's Kotlin files build it: colours as Color, the trailing text optional. */
fun ProfileMenuItem(id: String, label: String, icon: ImageVector, iconBackgroundColor: Color, iconTint: Color, onClick: () -> Unit, trailingText: String? = null) =
    ProfileMenuItem(id, label, icon, iconBackgroundColor.value.toLong(), iconTint.value.toLong(), onClick, trailingText, 0)
