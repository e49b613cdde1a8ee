/*
 * Turns a local .xls, .xlsx or .xlsm file into an ExcelContent preview off the main thread and
 * publishes it through Compose state. loadExcelPreview sets the parsing flag, runs parseExcelFile
 * on Dispatchers.IO and stores the result. That result is null when the workbook cannot be opened
 * or read. Parsing picks the Apache POI workbook class by file extension. It then walks each sheet
 * to build a grid of cell strings, plus one tab-separated text covering all sheets.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.util.CellTextReader
import com.raltero.app.util.ExcelContent
import com.raltero.app.util.SheetData
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.xssf.usermodel.XSSFWorkbook

suspend fun loadExcelPreview(
    parsing: MutableState<Boolean>,
    file: File,
    data: MutableState<ExcelContent?>,
) {
    parsing.value = true
    // A failed parse stores null, so callers must read a null value after parsing ends as the
    // error case.
    data.value = withContext(Dispatchers.IO) { parseExcelFile(file) }
    parsing.value = false
}

private fun parseExcelFile(file: File): ExcelContent? {
    val sheets = mutableListOf<SheetData>()
    val fullText = StringBuilder()
    val workbook = try {

        // Any extension other than xlsx or xlsm, including xls or none at all, goes to the binary
        // HSSF reader; a file that does not match its reader throws and yields null.
        when (file.extension.lowercase()) {
            "xlsx", "xlsm" -> FileInputStream(file).use { XSSFWorkbook(it) }

            else -> FileInputStream(file).use { HSSFWorkbook(it) }
        }
    } catch (e: Exception) {
        Log.e("LocalExcelPreviewer", "preview failed: ${e.message}", e)
        return null
    }

    return try {
        for (si in 0 until workbook.numberOfSheets) {
            val sheet = workbook.getSheetAt(si) ?: continue
            // Column width is measured over at most the first 300 row indexes, while up to 500
            // rows are read below, so later rows are cut to this width.
            val maxRows = minOf(sheet.physicalNumberOfRows, 300)
            var maxCols = 0
            for (r in 0 until maxRows) {
                val row = sheet.getRow(r) ?: continue
                // lastCellNum is one past the last cell index, or -1 for a row with no cells, so
                // it serves directly as a column count.
                val cols = row.lastCellNum.toInt()
                if (cols > maxCols) maxCols = cols
            }
            // Sheets with no cells in the scanned rows are left out of the result entirely.
            if (maxCols == 0) continue
            val rows = mutableListOf<List<String>>()
            for (r in 0 until minOf(sheet.physicalNumberOfRows, 500)) {
                val row = sheet.getRow(r) ?: continue
                val cells = mutableListOf<String>()
                for (c in 0 until maxCols) {
                    // Blank or missing cells come back as null and still go to readCellText, so
                    // every stored row has exactly maxCols entries.
                    val cell = row.getCell(c, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL)
                    cells.add(CellTextReader.readCellText(cell))
                }
                rows.add(cells)
                fullText.appendLine(cells.joinToString("\t"))
            }
            sheets.add(SheetData(sheet.sheetName ?: "Sheet${si + 1}", rows))
        }
        workbook.close()
        ExcelContent(sheets, fullText.toString())
    } catch (e: Exception) {

        // Closing is wrapped so that a second failure cannot replace the error being logged.
        runCatching { workbook.close() }
        Log.e("LocalExcelPreviewer", "preview failed: ${e.message}", e); null
    }
}
