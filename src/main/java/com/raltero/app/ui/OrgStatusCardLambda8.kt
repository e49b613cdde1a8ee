/*
 * Renders the body of a card as a header row followed by a two-by-two grid of OrgQuickEntry tiles.
 * The header has a rounded, primary-colored badge with a group icon, then a column holding a bold
 * title and a faded hint line. The four constructor callbacks go straight to the tiles as click
 * handlers: create and invite-code join in the first row, search and QR scan in the second. The
 * class keeps no state. Each call reads MaterialTheme again, so the badge and hint colors follow
 * the theme, while the tile colors are fixed ARGB constants.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds only the four click callbacks. Each one is handed to exactly one tile as its onClick and
 * is never called by the layout itself.
 */
internal class OrgStatusCardLambda8(
    private val onCreateOrg: () -> Unit,
    private val onJoinOrg: () -> Unit,
    private val onSearchOrg: () -> Unit,
    private val onScanQr: () -> Unit
) {
    // Card content shown while the user belongs to no organization
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
                // The 20dp padding applies on all four sides of the content inside the card.
                Column(Modifier.padding(20.dp)) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The clip comes before the background so that the primary fill follows
                        // the 12dp rounded corners. Reversing the two modifiers would paint square
                        // corners under the clip.
                        Box(
                            Modifier
                                .size(44.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(MaterialTheme.colorScheme.primary),
                            contentAlignment = Alignment.Center
                        ) {
                            // A null contentDescription marks the icon as decorative, since the
                            // title beside it carries the meaning. A 24dp icon centered in the
                            // 44dp box leaves 10dp on each side.
                            Icon(
                                Icons.Filled.Groups,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = Color.White
                            )
                        }

                        // Horizontal gap between the badge and the text column.
                        Spacer(modifier = Modifier.width(12.dp))

                        Column {
                            Text(
                                text = "个人模式",
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleMedium
                            )

                            // onSurface at alpha 0.5 dims the hint against the title and still
                            // tracks the light or dark theme.
                            Text(
                                text = "创建或加入组织后可使用团队功能",
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }

                    // Separates the header from the tile grid.
                    Spacer(modifier = Modifier.height(16.dp))

                    // 快捷入口
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {

                            // Each tile pairs a pale background with a darker tint of the same
                            // hue. Both tiles in a row have weight 1f, and spacedBy takes 10dp, so
                            // each tile gets (rowWidth − 10dp) / 2; a 300dp row, for example,
                            // gives two tiles of 145dp.
                            OrgQuickEntry(
                                icon = Icons.Filled.Add,
                                label = "创建组织",
                                desc = "新建团队",
                                bgColor = Color(0xFFE3F2FD),
                                iconTint = Color(0xFF1565C0),
                                modifier = Modifier.weight(1f), // 平分宽度
                                onClick = onCreateOrg
                            )

                            // The invite-code tile uses a green pairing and calls onJoinOrg.
                            OrgQuickEntry(
                                icon = Icons.Filled.VpnKey,
                                label = "邀请码加入",
                                desc = "输入码加入",
                                bgColor = Color(0xFFE8F5E9),
                                iconTint = Color(0xFF2E7D32),
                                modifier = Modifier.weight(1f),
                                onClick = onJoinOrg
                            )
                    }

                    // The vertical gap equals the 10dp horizontal spacing, so the grid gaps look
                    // even.
                    Spacer(modifier = Modifier.height(10.dp))

                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {

                            // Same sizing as the first row, so the columns of the two rows line
                            // up.
                            OrgQuickEntry(
                                icon = Icons.Filled.Search,
                                label = "搜索组织",
                                desc = "按名称搜索",
                                bgColor = Color(0xFFFFF3E0),
                                iconTint = Color(0xFFE65100),
                                modifier = Modifier.weight(1f),
                                onClick = onSearchOrg
                            )

                            // The QR tile uses a purple pairing and calls onScanQr.
                            OrgQuickEntry(
                                icon = Icons.Filled.QrCodeScanner,
                                label = "扫一扫加入",
                                desc = "扫码加入团队",
                                bgColor = Color(0xFFF3E5F5),
                                iconTint = Color(0xFF7B1FA2),
                                modifier = Modifier.weight(1f),
                                onClick = onScanQr
                            )
                    }
                }
            }
}
