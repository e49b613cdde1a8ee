package com.raltero.app.viewmodel;

import com.raltero.app.engine.EssayGradingResult;
import com.raltero.app.engine.EssayPolishResult;

import runtime.NullChecks;

/**
 * Immutable state of the essay screen. Changes are made by building a new instance, usually
 * through copy.
 */
public final class EssayUiState {

    public final EssayViewModel.EssayMode mode;
    public final String essayType;
    public final String inputText;
    public final boolean isLoading;
    public final EssayGradingResult gradingResult;
    public final EssayPolishResult polishResult;
    public final String error;

    /**
     * mode, essayType and inputText must not be null. The two results and error may be null.
     */
    public EssayUiState(EssayViewModel.EssayMode essayMode, String str, String str2, boolean z, EssayGradingResult essayGradingResult, EssayPolishResult essayPolishResult, String str3) {
        NullChecks.checkNotNullParameter(essayMode, "mode");
        NullChecks.checkNotNullParameter(str, "essayType");
        NullChecks.checkNotNullParameter(str2, "inputText");
        this.mode = essayMode;
        this.essayType = str;
        this.inputText = str2;
        this.isLoading = z;
        this.gradingResult = essayGradingResult;
        this.polishResult = essayPolishResult;
        this.error = str3;
    }

    /**
     * Each bit set in i keeps the current value instead of the argument: 1 mode, 2 essayType, 4
     * inputText, 8 isLoading, 16 gradingResult, 32 polishResult, 64 error. For example, i = 119
     * replaces only isLoading.
     */
    public static EssayUiState copy(EssayUiState essayUiState, EssayViewModel.EssayMode essayMode, String str, String str2, boolean z, EssayGradingResult essayGradingResult, EssayPolishResult essayPolishResult, String str3, int i) {
        EssayViewModel.EssayMode essayMode2 = (i & 1) != 0 ? essayUiState.mode : essayMode;
        String str4 = (i & 2) != 0 ? essayUiState.essayType : str;
        String str5 = (i & 4) != 0 ? essayUiState.inputText : str2;
        boolean z2 = (i & 8) != 0 ? essayUiState.isLoading : z;
        EssayGradingResult essayGradingResult2 = (i & 16) != 0 ? essayUiState.gradingResult : essayGradingResult;
        EssayPolishResult essayPolishResult2 = (i & 32) != 0 ? essayUiState.polishResult : essayPolishResult;
        String str6 = (i & 64) != 0 ? essayUiState.error : str3;
        // Throws on a null source state even when i is 0 and none of its fields were read.
        essayUiState.getClass();
        // The checks run after merging, so a null argument for a kept field passes.
        NullChecks.checkNotNullParameter(essayMode2, "mode");
        NullChecks.checkNotNullParameter(str4, "essayType");
        NullChecks.checkNotNullParameter(str5, "inputText");
        return new EssayUiState(essayMode2, str4, str5, z2, essayGradingResult2, essayPolishResult2, str6);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EssayUiState)) {
            return false;
        }
        EssayUiState essayUiState = (EssayUiState) obj;
        // mode is compared by identity, which is exact for enum constants.
        return this.mode == essayUiState.mode && NullChecks.areEqual(this.essayType, essayUiState.essayType) && NullChecks.areEqual(this.inputText, essayUiState.inputText) && this.isLoading == essayUiState.isLoading && NullChecks.areEqual(this.gradingResult, essayUiState.gradingResult) && NullChecks.areEqual(this.polishResult, essayUiState.polishResult) && NullChecks.areEqual(this.error, essayUiState.error);
    }

    @Override
    public final int hashCode() {
        int result = this.mode.hashCode() * 31;
        result = (result + this.essayType.hashCode()) * 31;
        result = (result + this.inputText.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.isLoading)) * 31;
        EssayGradingResult essayGradingResult = this.gradingResult;
        // A null grading or polish result counts as 0, which matches the null-tolerant equals.
        result = (result + (essayGradingResult == null ? 0 : essayGradingResult.hashCode())) * 31;
        result = (result + (this.polishResult == null ? 0 : this.polishResult.hashCode())) * 31;
        String str = this.error;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EssayUiState(mode=");
        sb.append(this.mode);
        sb.append(", essayType=");
        sb.append(this.essayType);
        sb.append(", inputText=");
        sb.append(this.inputText);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", gradingResult=");
        sb.append(this.gradingResult);
        sb.append(", polishResult=");
        sb.append(this.polishResult);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
