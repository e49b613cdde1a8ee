/*
 * Shows one SMS provider card as a composable over a ColumnScope, with every value and callback it
 * needs captured as constructor fields. The content lays out a header row (position badge, name
 * with type and status chips, up and down arrows), an optional remark, and a row of three action
 * buttons. No click is handled here: each button forwards to one of the captured callbacks, and
 * the arrows take their enabled state from the captured flags. invoke passes the caller's scope,
 * composer and change flags straight to the stored content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * All fields are immutable vals read only inside content; the type colour and label come from the
 * caller, not from provider.
 */
internal class ProviderCardLambda1(
    private val provider: SmsProvider,
    private val index: Int,
    private val `$typeColor`: Color,
    private val `$typeLabel`: String,
    private val `$onMoveUp`: () -> Unit,
    private val `$canMoveUp`: Boolean,
    private val `$onMoveDown`: () -> Unit,
    private val `$canMoveDown`: Boolean,
    private val `$onToggle`: () -> Unit,
    private val `$onEdit`: () -> Unit,
    private val `$onDelete`: () -> Unit,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
  private val content: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
      Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // The 32dp badge shows index as plain decimal text, exactly as passed, with no offset
        // added.
        Surface(
            modifier = Modifier.size(32.dp),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primaryContainer,
        ) {
          Box(contentAlignment = Alignment.Center) {
            Text(
                text = Integer.toString(index),
                fontWeight = FontWeight.Bold,
            )
          }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1F) gives this column the width left after the badge, the 12dp spacer and the
        // arrow column, so a long name stays inside it instead of pushing the arrows off.
        Column(modifier = Modifier.weight(1F)) {
          Text(
              text = provider.providerName,
              fontWeight = FontWeight.Bold,
              fontSize = 15.sp,
          )
          Row(verticalAlignment = Alignment.CenterVertically) {
            Surface(
                modifier = Modifier.padding(end = 6.dp),
                shape = RoundedCornerShape(4.dp),
                color = `$typeColor`.copy(alpha = 0.15F),
            ) {
              Text(
                  text = `$typeLabel`,
                  modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                  color = `$typeColor`,
                  fontSize = 11.sp,
              )
            }
            // The two branches differ only in the background tone and the label text, both chosen
            // by provider.enabled.
            if (provider.enabled) {
              Surface(
                  shape = RoundedCornerShape(4.dp),
                  color = ThemeColors.forestTone().copy(alpha = 0.15F),
              ) {
                Text(
                    text = "已启用",
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    fontSize = 11.sp,
                )
              }
            } else {
              Surface(
                  shape = RoundedCornerShape(4.dp),
                  color = ThemeColors.neutralGrayTone().copy(alpha = 0.15F),
              ) {
                Text(
                    text = "已禁用",
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    fontSize = 11.sp,
                )
              }
            }
          }
        }
        // When canMoveUp or canMoveDown is false the matching arrow is drawn disabled and does not
        // call its callback, so the caller alone decides where moving stops.
        Column {
          IconButton(
              onClick = `$onMoveUp`,
              modifier = Modifier.size(28.dp),
              enabled = `$canMoveUp`,
          ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowUp,
                contentDescription = "上移",
            )
          }
          IconButton(
              onClick = `$onMoveDown`,
              modifier = Modifier.size(28.dp),
              enabled = `$canMoveDown`,
          ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "下移",
            )
          }
        }
      }
      // A remark that is empty or only whitespace shows nothing, and its 6dp spacer is skipped
      // too, leaving just the 12dp gap above the buttons.
      if (!provider.remark.isBlank()) {
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = provider.remark,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6F),
            style = MaterialTheme.typography.bodySmall,
        )
      }
      Spacer(modifier = Modifier.height(12.dp))
      // Each of the three buttons has weight(1F), so they split the width left after the two 8dp
      // gaps equally.
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        OutlinedButton(
            onClick = `$onToggle`,
            modifier = Modifier.weight(1F),
        ) {
          // The icon reflects the current state, CheckCircle when enabled and Block when disabled;
          // a click only runs onToggle, leaving the actual change to the caller.
          Icon(
              imageVector = if (provider.enabled) Icons.Default.CheckCircle else Icons.Default.Block,
              contentDescription = "切换",
          )
        }
        OutlinedButton(
            onClick = `$onEdit`,
            modifier = Modifier.weight(1F),
        ) {
          Icon(
              imageVector = Icons.Default.Edit,
              contentDescription = "编辑",
          )
        }
        // Only the delete button overrides its colours, tinting its content with the theme's error
        // colour.
        OutlinedButton(
            onClick = `$onDelete`,
            modifier = Modifier.weight(1F),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
        ) {
          Icon(
              imageVector = Icons.Default.Delete,
              contentDescription = "删除",
          )
        }
      }
    }
  }

  override operator fun invoke(receiver: ColumnScope, composer: Composer, changed: Int) {
    // A composable receiver lambda is lowered to this (scope, composer, changed) form.
    @Suppress("UNCHECKED_CAST")
    (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(receiver, composer, changed)
  }
}
