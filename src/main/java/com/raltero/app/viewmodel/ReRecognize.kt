/*
 * Re-derives a stored record's text and block count from its saved JSON without calling the
 * engine, saves the updated copy and reports it through _selection. Any exception, including a
 * "blocks" value that is not an array, ends in an error state.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.util.DocumentTextUtil
import kotlinx.coroutines.launch

fun DocumentScanViewModel.reRecognize(record: DocumentScanRecord) {
    viewModelScope.launch {
        // Set before parsing so observers of _selection drop any earlier result while this runs.
        _selection.value = ReadyState.INSTANCE

        try {
            val jsonStr = record.jsonResult
            if (jsonStr.isBlank()) {
                _selection.value = ErrorResult2("记录中没有JSON内容")
                return@launch
            }

            val root = DocumentTextUtil.parseJsonLenient(jsonStr)
            if (root == null) {
                _selection.value = ErrorResult2("JSON内容无法解析")
                return@launch
            }

            val blocksArr = root.getAsJsonArray("blocks")
            // A missing blocks array counts as zero blocks.
            val blockCount = blocksArr?.size() ?: 0

            var plainText = root.get("plain_text")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            if (plainText.isBlank()) {
                // For example, blocks [{"text":"A"},{"text":""},{"text":"B"}] with no plain_text
                // gives "A\nB"; blank and non-string texts are dropped.
                plainText = blocksArr?.mapNotNull {
                    (it as? JsonObject)?.get("text")?.takeIf { t -> t.isJsonPrimitive }?.asString
                }?.filter { it.isNotBlank() }?.joinToString("\n") ?: ""
            }
            if (plainText.isBlank()) {
                // Last resort: the first of these top-level keys, in this order, whose string
                // value is non-blank after trimming.
                plainText = listOf("content", "output", "text", "response")
                    .mapNotNull { key -> root.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.takeIf { it.isNotBlank() } }
                    .firstOrNull() ?: ""
            }

            // The leniently parsed tree is re-serialized, so the saved JSON is strict Gson output.
            val finalJson = Gson().toJson(root)
            val updatedRecord = record.copy(
                jsonResult = finalJson,
                plainText = plainText,
                blockCount = blockCount
            )

            val dao = database.documentScanRecordDao()
            dao.insert(updatedRecord)

            _selection.value = ScanSuccess(updatedRecord)
        } catch (e: Exception) {
            Log.e(tag, "reRecognize error", e)
            _selection.value = ErrorResult2("重新解析失败：${e.message}")
        }
    }
}
