/*
 * Turns one Apache POI spreadsheet cell into text. It returns an empty string for a null cell, or
 * when any POI accessor in the branch chosen by CellTypeIndex throws.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;

public abstract class CellTextReader {
    public static String readCellText(Cell cell) {
        if (cell == null) {
            return "";
        }
        try {
            String stringCellValue;
            CellType cellType = cell.getCellType();
            // A null type gives -1, and types missing from the table give 0. Both fall through to
            // the final string branch.
            int i = cellType == null ? -1 : CellTypeIndex.$SwitchMap$org$apache$poi$ss$usermodel$CellType[cellType.ordinal()];
            if (i == 1) {
                if (DateUtil.isCellDateFormatted(cell)) {
                    stringCellValue = cell.getDateCellValue().toString();
                } else {
                    double numericCellValue = cell.getNumericCellValue();
                    long wholeValue = (long) numericCellValue;
                    // Whole numbers print without a fraction, so 3.0 gives "3" while 2.5 stays
                    // "2.5". Past the long range the cast saturates and this test fails, so 1e20
                    // prints as "1.0E20".
                    if (numericCellValue == wholeValue) {
                        stringCellValue = String.valueOf(wholeValue);
                    } else {
                        stringCellValue = String.valueOf(numericCellValue);
                    }
                }
            } else if (i == 2) {
                stringCellValue = String.valueOf(cell.getBooleanCellValue());
            } else if (i == 3) {
                // Yields the formula's own text, not its computed result.
                stringCellValue = cell.getCellFormula();
                if (stringCellValue == null) {
                    stringCellValue = "";
                }
            } else {
                stringCellValue = cell.getStringCellValue();
                if (stringCellValue == null) {
                    stringCellValue = "";
                }
            }
            NullChecks.checkExpression(stringCellValue);
            return stringCellValue;
        } catch (Exception e) {
            return "";
        }
    }
}
