/*
 * Packs twelve OBS setting values and their change callbacks into a composable function object.
 * Invoking it renders ObsConfigFields with the values captured at construction, so showing new
 * values needs a new instance.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class ObsConfigFieldsContent(
    private val bucket: String,
    private val onBucketChange: (String) -> Unit,
    private val region: String,
    private val onRegionChange: (String) -> Unit,
    private val endpoint: String,
    private val onEndpointChange: (String) -> Unit,
    private val accessKeyId: String,
    private val onAccessKeyIdChange: (String) -> Unit,
    private val secretAccessKey: String,
    private val onSecretAccessKeyChange: (String) -> Unit,
    private val publicBaseUrl: String,
    private val onPublicBaseUrlChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so each value must stay next to its own callback.
        ObsConfigFields(bucket, onBucketChange, region, onRegionChange, endpoint, onEndpointChange, accessKeyId, onAccessKeyIdChange, secretAccessKey, onSecretAccessKeyChange, publicBaseUrl, onPublicBaseUrlChange)
    }
}
