/*
 * Describes where knowledge-base files are stored. The provider string ("obs" or "cos") selects
 * how the display name, the public URL and the readiness flag are derived.
 */
package com.raltero.app.data

import com.raltero.app.ApiEndpoints

data class KbStorageConfig(
    val provider: String = "obs",
    val bucket: String = "",
    val region: String = "",
    val endpoint: String = "",
    val accessKeyId: String = "",
    val secretAccessKey: String = "",
    val publicBaseUrl: String = "",
    val pathPrefix: String = "kb",
    val maxStorageMb: Int = 500
) {
    companion object {
        val DEFAULT_COS_REGION = ApiEndpoints.serverHostWithPort
        const val DEFAULT_COS_BUCKET = "demo-bucket"

        /**
         * Builds an "obs" config whose bucket, region and public URL come from shared defaults,
         * while the keys and endpoint keep their constructor defaults.
         */
        fun defaultObs(): KbStorageConfig = KbStorageConfig(
            provider = "obs",
            bucket = DEFAULT_COS_BUCKET,
            region = DEFAULT_COS_REGION,
            publicBaseUrl = ApiEndpoints.diagnosisUrl
        )
    }

    val displayProvider: String
        get() = when (provider) {
            "obs" -> "天翼云磁盘存储"
            "cos" -> "腾讯云COS"
            else -> provider
        }

    val effectivePublicUrl: String
        get() = when {
            publicBaseUrl.isNotBlank() -> publicBaseUrl
            provider == "obs" && bucket.isNotBlank() && endpoint.isNotBlank() ->
                "https://${bucket}.${endpoint}"
            provider == "cos" && bucket.isNotBlank() && region.isNotBlank() ->
                "https://${region}/diagnosis"
            else -> ""
        }

    /**
     * obs needs a bucket, a region and both keys. cos needs only a bucket and a region. Any other
     * provider never counts as configured.
     */
    val isConfigured: Boolean
        get() = when (provider) {
            "obs" -> bucket.isNotBlank() && region.isNotBlank() && accessKeyId.isNotBlank() && secretAccessKey.isNotBlank()
            "cos" -> bucket.isNotBlank() && region.isNotBlank()
            else -> false
        }
}
