/*
 * Composes the quota-block banner body from the current value of blockState. The untyped invoke
 * casts its arguments and forwards them to the typed invoke. That builds a row with a weighted
 * text column followed by a paywall button. The button's click goes through
 * QuotaBlockBannerClearLambda, which clears the shared quota block and then calls
 * onNavigateToPaywall.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.billing.QuotaBlock
import kotlin.jvm.internal.Lambda

/** 配额阻塞 Banner 内容 —— 提示文案 + 付费按钮。 */
internal class QuotaBlockBannerLambda1Compiled(private val onNavigateToPaywall: () -> Unit, private val blockState: State<QuotaBlock?>) : Lambda<Any>(2), Function2<Any?, Any?, Any> { override fun invoke(p1: Any?, p2: Any?): Any { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
    @Composable fun invoke(composer: Composer, i: Int) {

        // The state is read once per composition. The block!! below throws NullPointerException if
        // the value is null, so this content must only run while a block is present.
        val block = blockState.value
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // weight(1f) gives the text column whatever width the button and the 12dp gap leave
            // over. Long text therefore wraps instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                // The headline is built from the block's label, with the quota-used-up message
                // appended.
                Text(
                    text = "${block!!.label}配额已用完",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // A 2dp gap separates the headline from the explanatory line.
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "相应功能已暂停云端调用，请购买服务后继续使用。",
                    fontSize = 12.sp,
                )
            }
            // The button uses the theme's error colors. Its click clears quotaBlockFlow first and
            // navigates second.
            Button(onClick = QuotaBlockBannerClearLambda(onNavigateToPaywall), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error, contentColor = MaterialTheme.colorScheme.onError), content = QuotaBlockBannerComposables.paywallButtonContent)
        }
    }
}
