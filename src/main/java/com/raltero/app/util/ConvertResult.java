/*
 * Immutable value holding a conversion outcome: an output File, three counts and an error string,
 * with value-based equals, hashCode and toString. Nothing checks the fields, so file and error may
 * each be null and the counts may take any int value.
 */
package com.raltero.app.util;

import java.io.File;

import runtime.NullChecks;

public final class ConvertResult {

    public final File file;
    public final int pageCount;
    public final int tableCount;
    public final int imageCount;
    /**
     * Nothing ties this to file, so a result can carry both a file and an error, or neither.
     */
    public final String error;

    public ConvertResult(File file, int pageCount, int tableCount, int imageCount, String error) {
        this.file = file;
        this.pageCount = pageCount;
        this.tableCount = tableCount;
        this.imageCount = imageCount;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertResult)) {
            return false;
        }
        ConvertResult convertResult = (ConvertResult) obj;
        return NullChecks.areEqual(this.file, convertResult.file) && this.pageCount == convertResult.pageCount && this.tableCount == convertResult.tableCount && this.imageCount == convertResult.imageCount && NullChecks.areEqual(this.error, convertResult.error);
    }

    @Override
    public final int hashCode() {
        File file = this.file;
        // Each field is added and the sum multiplied by 31, with a null file or error contributing
        // 0; for example pageCount 1 with every other field 0 or null steps through 31, 961 and
        // 29791, then returns 29791.
        int result = (file == null ? 0 : file.hashCode()) * 31;
        result = (result + Integer.hashCode(this.pageCount)) * 31;
        result = (result + Integer.hashCode(this.tableCount)) * 31;
        result = (result + Integer.hashCode(this.imageCount)) * 31;
        String error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConvertResult(file=");
        sb.append(this.file);
        sb.append(", pageCount=");
        sb.append(this.pageCount);
        sb.append(", tableCount=");
        sb.append(this.tableCount);
        sb.append(", imageCount=");
        sb.append(this.imageCount);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
