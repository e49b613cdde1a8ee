package com.raltero.app.viewmodel;

import ai.onnxruntime.a;
import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;
import java.util.List;
import runtime.Checks;

/**
 * 每日聆听UI状态
 */
public final class DailyListenUiState {
   public final boolean isLoading;
   public final List sections;
   public final String error;
   public final boolean briefMode;
   public final String question;
   public final boolean isQuestionLoading;
   public final String questionAnswer;
   public final boolean isSpeaking;
   public final boolean listened;
   public final boolean favorite;

   /**
    * sections, question and questionAnswer must be non-null; error may be null.
    */
   public DailyListenUiState(boolean isLoading, List sections, String error, boolean briefMode, String question, boolean isQuestionLoading, String questionAnswer, boolean isSpeaking, boolean listened, boolean favorite) {
      Checks.checkNotNullParameter(sections, "sections");
      Checks.checkNotNullParameter(question, "question");
      Checks.checkNotNullParameter(questionAnswer, "questionAnswer");
      this.isLoading = isLoading;
      this.sections = sections;
      this.error = error;
      this.briefMode = briefMode;
      this.question = question;
      this.isQuestionLoading = isQuestionLoading;
      this.questionAnswer = questionAnswer;
      this.isSpeaking = isSpeaking;
      this.listened = listened;
      this.favorite = favorite;
   }

   // Each set bit in mask keeps the corresponding field of state; an unkept question-loading flag becomes false.
   public static DailyListenUiState copy$default(DailyListenUiState state, boolean isLoading, List sections, String error, boolean briefMode, String question, String questionAnswer, boolean isSpeaking, boolean listened, boolean favorite, int mask) {
      // Mask bits follow field order: 1 isLoading, 2 sections, 4 error, 8 briefMode, 16 question,
      // 32 isQuestionLoading, 64 questionAnswer, 128 isSpeaking, 256 listened, 512 favorite. Mask
      // 1023 reproduces the state unchanged.
      boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
      List newSections;
      if ((mask & 2) != 0) {
         newSections = state.sections;
      } else {
         newSections = sections;
      }

      String newError = (mask & 4) != 0 ? state.error : error;
      boolean newBriefMode = (mask & 8) != 0 ? state.briefMode : briefMode;
      String newQuestion;
      if ((mask & 16) != 0) {
         newQuestion = state.question;
      } else {
         newQuestion = question;
      }

      // No argument supplies this flag, so clearing bit 32 always resets it; for example, mask 991
      // (1023 minus 32) changes only isQuestionLoading, to false.
      boolean newIsQuestionLoading = (mask & 32) != 0 ? state.isQuestionLoading : false;
      String newQuestionAnswer;
      if ((mask & 64) != 0) {
         newQuestionAnswer = state.questionAnswer;
      } else {
         newQuestionAnswer = questionAnswer;
      }

      boolean newIsSpeaking = (mask & 128) != 0 ? state.isSpeaking : isSpeaking;
      boolean newListened = (mask & 256) != 0 ? state.listened : listened;
      boolean newFavorite = (mask & 512) != 0 ? state.favorite : favorite;
      // Checked after masking, so null for sections, question or questionAnswer passes only when
      // bit 2, 16 or 64 is set.
      Checks.checkNotNullParameter(newSections, "sections");
      Checks.checkNotNullParameter(newQuestion, "question");
      Checks.checkNotNullParameter(newQuestionAnswer, "questionAnswer");
      return new DailyListenUiState(newIsLoading, newSections, newError, newBriefMode, newQuestion, newIsQuestionLoading, newQuestionAnswer, newIsSpeaking, newListened, newFavorite);
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DailyListenUiState)) {
         return false;
      } else {
         DailyListenUiState that = (DailyListenUiState) other;
         if (this.isLoading != that.isLoading) {
            return false;
         } else if (!Checks.areEqual(this.sections, that.sections)) {
            return false;
         } else if (!Checks.areEqual(this.error, that.error)) {
            return false;
         } else if (this.briefMode != that.briefMode) {
            return false;
         } else if (!Checks.areEqual(this.question, that.question)) {
            return false;
         } else if (this.isQuestionLoading != that.isQuestionLoading) {
            return false;
         } else if (!Checks.areEqual(this.questionAnswer, that.questionAnswer)) {
            return false;
         } else if (this.isSpeaking != that.isSpeaking) {
            return false;
         } else if (this.listened != that.listened) {
            return false;
         } else {
            return this.favorite == that.favorite;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the same ten fields as equals, in the same order; a null error contributes 0.
      int result = Boolean.hashCode(this.isLoading) * 31;
      result = b2_2.d(this.sections, result, 31);
      String errorText = this.error;
      result = (result + (errorText == null ? 0 : errorText.hashCode())) * 31;
      result = n_2.g(this.briefMode, result, 31);
      result = n_2.f(this.question, result, 31);
      result = n_2.g(this.isQuestionLoading, result, 31);
      result = n_2.f(this.questionAnswer, result, 31);
      result = n_2.g(this.isSpeaking, result, 31);
      result = n_2.g(this.listened, result, 31);
      return Boolean.hashCode(this.favorite) + result;
   }

   @Override
   public String toString() {
      // The labels loading and questionLoading differ from the field names isLoading and
      // isQuestionLoading.
      StringBuilder builder = new StringBuilder("DailyListenUiState(loading=");
      builder.append(this.isLoading);
      builder.append(", sections=");
      builder.append(this.sections);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(", briefMode=");
      builder.append(this.briefMode);
      builder.append(", question=");
      builder.append(this.question);
      builder.append(", questionLoading=");
      builder.append(this.isQuestionLoading);
      builder.append(", questionAnswer=");
      builder.append(this.questionAnswer);
      builder.append(", isSpeaking=");
      builder.append(this.isSpeaking);
      builder.append(", listened=");
      builder.append(this.listened);
      builder.append(", favorite=");
      return a.r(builder, this.favorite, ")");
   }
}
