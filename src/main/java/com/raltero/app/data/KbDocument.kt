/*
 * Holds a knowledge-base document's file metadata, upload details and processing status, and
 * derives boolean status flags from the status string.
 */
package com.raltero.app.data

// ── 知识库文档 ──────────────────────────────────────────────────────────────
data class KbDocument(
    val id: String = "",
    val orgId: String = "",
    val kbId: String = "",
    val title: String = "",
    val fileName: String = "",
    val fileType: String = "",
    val fileSize: Long = 0,
    val fileUrl: String = "",
    val storageProvider: String = "",
    val status: String = "processing",   // processing / ready / failed
    val chunkCount: Int = 0,
    val uploadedBy: String = "",
    val uploadedByName: String = "",
    val uploadedAt: Long = 0,
    val uploadedAtStr: String = "",
    val errorMessage: String = ""
) {
    /**
     * Each flag is an exact, case-sensitive string match, so any other status value makes all
     * three false; a default-constructed instance reports processing.
     */
    val isProcessing get() = status == "processing"
    val isReady get() = status == "ready"
    val isFailed get() = status == "failed"
}
