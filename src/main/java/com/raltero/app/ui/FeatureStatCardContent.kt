/*
 * Renders one feature's usage statistic as a row. The row holds a rounded badge with the feature's
 * label, then a column with the total count in bold and the number of users beneath it. Every
 * value comes from the FeatureStat passed at construction and no other state is read, so a changed
 * statistic needs a new instance.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.FeatureStat

class FeatureStatCardContent(private val stat: FeatureStat) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            ) {
                // The badge text comes from featureLabel applied to stat.feature, not from the raw
                // feature value.
                Text(
                    featureLabel(stat.feature),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 12.sp,
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) is available through the enclosing Row and gives this column all the
            // width left after the badge and the 12dp spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text("${stat.count} 次", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(
                    "${stat.userCount} 个用户使用",
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 11.sp
                )
            }
        }
    }
}
