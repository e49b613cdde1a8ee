/*
 * Holds document counts and stored size for a knowledge base, and derives a usage label and a
 * usage percentage from them.
 */
package com.raltero.app.data

data class KbStats(
    val totalDocuments: Int = 0,
    val totalChunks: Int = 0,
    val totalSizeMb: Double = 0.0,
    val readyDocuments: Int = 0,
    val processingDocuments: Int = 0,
    val failedDocuments: Int = 0,
    val maxStorageMb: Int = 500,
    val storageProvider: String = "obs",
) {
    val storageDisplay: String get() = "%.1f".format(totalSizeMb) + "MB / " + maxStorageMb + "MB"
    /**
     * A zero or negative limit gives 0; for example, 125.0 MB of 500 MB gives 25.0.
     */
    val usagePercent: Float get() = if (maxStorageMb > 0) (totalSizeMb / maxStorageMb * 100).toFloat() else 0f
}
