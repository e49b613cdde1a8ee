/*
 * Renders one organization member as a row: a circular avatar showing the first character of the
 * nickname, then the nickname and an optional phone line, then an optional badge and arrow. The
 * member's own isAdmin flag drives the avatar colours and the badge. The separate constructor flag
 * isAdmin only controls whether the trailing arrow appears. The class reads no state beyond its
 * two constructor values, so the same inputs always draw the same row.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.OrgMember

/**
 * The two admin flags are independent: member.isAdmin describes the listed member, while isAdmin
 * only decides whether the trailing arrow is drawn.
 */
internal class MemberCardLambda1(
    private val member: OrgMember,
    private val isAdmin: Boolean
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // An admin member gets the primary colour and any other member gets surfaceVariant; the
        // initial's colour below is chosen by the same test so that it contrasts with this fill.
        val avatarColor = if (member.isAdmin) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.surfaceVariant
        }
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(avatarColor),
                contentAlignment = Alignment.Center
            ) {
                // take(1) yields an empty string for an empty nickname, so the circle then shows
                // no letter rather than failing; "Ann" shows "A".
                Text(
                    member.userNickname.take(1),
                    color = if (member.isAdmin) Color.White else MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the name column take all leftover width, which pushes the badge and
            // arrow to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    member.userNickname,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge
                )
                // A blank phone number drops the line entirely, so the name is not followed by an
                // empty gap.
                if (member.userPhone.isNotBlank()) {
                    Text(
                        member.userPhone,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            // Badge shown for members who are organization admins
            if (member.isAdmin) {
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = MaterialTheme.colorScheme.primaryContainer
                ) {
                    OrganizationLambda10()
                }
            }
            // Only the constructor flag is checked here, so an arrow can appear even on a row for
            // a non-admin member.
            if (isAdmin) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
