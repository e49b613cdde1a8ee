/*
 * Scan state that carries a finished code analysis result, with equality, hashing and text form
 * all based on that one result.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.engine.CodeAnalysisResult;

/**
 * 分析成功，显示结果
 */
public final class Success3 extends com.raltero.app.viewmodel.ScanState {

    @org.jetbrains.annotations.NotNull()
    public final CodeAnalysisResult result;

    public Success3(@org.jetbrains.annotations.NotNull()
    CodeAnalysisResult result) {
        super();
        this.result = result;
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof com.raltero.app.viewmodel.Success3)) {
            return false;
        }
        com.raltero.app.viewmodel.Success3 that = (com.raltero.app.viewmodel.Success3) other;
        // Two instances are equal exactly when their results are equal.
        if (!java.util.Objects.equals(result, that.result)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // This matches equals, so equal results give equal hash codes.
        return result.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // The printed label is "Success", not the class name.
        return "Success(result=" + result + ")";
    }
}
