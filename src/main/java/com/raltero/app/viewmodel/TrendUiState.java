package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;
import java.util.List;
import runtime.Checks;

/**
 * Immutable snapshot of the trend screen; dailyTrends and aiInsight must be non-null, error may be
 * null.
 */
public final class TrendUiState {
   public final double avgSessionsPerDay;
   public final List dailyTrends;
   public final String error;
   public final String aiInsight;
   public final boolean isInsightLoading;
   public final boolean isLoading;
   public final int partnerCount;
   public final int rangeDays;
   public final int totalMessages;
   public final long totalDuration;
   public final int totalSessions;

   public TrendUiState(boolean isLoading, List dailyTrends, int totalSessions, long totalDuration, int totalMessages, double avgSessionsPerDay, int partnerCount, String aiInsight, boolean isInsightLoading, String error, int rangeDays) {
      Checks.checkNotNullParameter(dailyTrends, "dailyTrends");
      Checks.checkNotNullParameter(aiInsight, "aiInsight");
      this.isLoading = isLoading;
      this.dailyTrends = dailyTrends;
      this.totalSessions = totalSessions;
      this.totalDuration = totalDuration;
      this.totalMessages = totalMessages;
      this.avgSessionsPerDay = avgSessionsPerDay;
      this.partnerCount = partnerCount;
      this.aiInsight = aiInsight;
      this.isInsightLoading = isInsightLoading;
      this.error = error;
      this.rangeDays = rangeDays;
   }

   // Each set bit in mask keeps the corresponding field of state instead of the given value.
   public static TrendUiState copy$default(TrendUiState state, boolean isLoading, List dailyTrends, int totalSessions, long totalDuration, int totalMessages, double avgSessionsPerDay, int partnerCount, String aiInsight, boolean isInsightLoading, String error, int rangeDays, int mask) {
      // Mask bits follow constructor order: 1 isLoading, 2 dailyTrends, 4 totalSessions, 8
      // totalDuration, 16 totalMessages, 32 avgSessionsPerDay, 64 partnerCount, 128 aiInsight, 256
      // isInsightLoading, 512 error, 1024 rangeDays. Mask 2047 keeps every field; 1023 replaces
      // only rangeDays.
      if ((mask & 1) != 0) {
         isLoading = state.isLoading;
      }

      if ((mask & 2) != 0) {
         dailyTrends = state.dailyTrends;
      }

      if ((mask & 4) != 0) {
         totalSessions = state.totalSessions;
      }

      if ((mask & 8) != 0) {
         totalDuration = state.totalDuration;
      }

      if ((mask & 16) != 0) {
         totalMessages = state.totalMessages;
      }

      if ((mask & 32) != 0) {
         avgSessionsPerDay = state.avgSessionsPerDay;
      }

      if ((mask & 64) != 0) {
         partnerCount = state.partnerCount;
      }

      if ((mask & 128) != 0) {
         aiInsight = state.aiInsight;
      }

      if ((mask & 256) != 0) {
         isInsightLoading = state.isInsightLoading;
      }

      if ((mask & 512) != 0) {
         error = state.error;
      }

      if ((mask & 1024) != 0) {
         rangeDays = state.rangeDays;
      }

      // Checked after masking, so null for dailyTrends or aiInsight passes only when bit 2 or bit
      // 128 is set.
      Checks.checkNotNullParameter(dailyTrends, "dailyTrends");
      Checks.checkNotNullParameter(aiInsight, "aiInsight");
      return new TrendUiState(isLoading, dailyTrends, totalSessions, totalDuration, totalMessages, avgSessionsPerDay, partnerCount, aiInsight, isInsightLoading, error, rangeDays);
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrendUiState)) {
         return false;
      } else {
         TrendUiState that = (TrendUiState) other;
         if (this.isLoading != that.isLoading) {
            return false;
         } else if (!Checks.areEqual(this.dailyTrends, that.dailyTrends)) {
            return false;
         } else if (this.totalSessions != that.totalSessions) {
            return false;
         } else if (this.totalDuration != that.totalDuration) {
            return false;
         } else if (this.totalMessages != that.totalMessages) {
            return false;
         } else if (Double.compare(this.avgSessionsPerDay, that.avgSessionsPerDay) != 0) {
            return false;
         } else if (this.partnerCount != that.partnerCount) {
            return false;
         } else if (!Checks.areEqual(this.aiInsight, that.aiInsight)) {
            return false;
         } else if (this.isInsightLoading != that.isInsightLoading) {
            return false;
         } else if (!Checks.areEqual(this.error, that.error)) {
            return false;
         } else {
            return this.rangeDays == that.rangeDays;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes the same eleven fields as equals, in constructor order; a null error contributes 0.
      int result = Boolean.hashCode(this.isLoading) * 31;
      result = b2_2.d(this.dailyTrends, result, 31);
      result = n_2.c(this.totalSessions, result, 31);
      result = n_2.d(this.totalDuration, result, 31);
      result = n_2.c(this.totalMessages, result, 31);
      result = b2_2.b(this.avgSessionsPerDay, result, 31);
      result = n_2.c(this.partnerCount, result, 31);
      result = n_2.f(this.aiInsight, result, 31);
      result = n_2.g(this.isInsightLoading, result, 31);
      String errorText = this.error;
      result = (result + (errorText == null ? 0 : errorText.hashCode())) * 31;
      return Integer.hashCode(this.rangeDays) + result;
   }

   @Override
   public String toString() {
      // The labels loading and insightLoading differ from the field names isLoading and
      // isInsightLoading.
      StringBuilder builder = new StringBuilder("TrendUiState(loading=");
      builder.append(this.isLoading);
      builder.append(", dailyTrends=");
      builder.append(this.dailyTrends);
      builder.append(", totalSessions=");
      builder.append(this.totalSessions);
      builder.append(", totalDuration=");
      builder.append(this.totalDuration);
      builder.append(", totalMessages=");
      builder.append(this.totalMessages);
      builder.append(", avgSessionsPerDay=");
      builder.append(this.avgSessionsPerDay);
      builder.append(", partnerCount=");
      builder.append(this.partnerCount);
      builder.append(", aiInsight=");
      builder.append(this.aiInsight);
      builder.append(", insightLoading=");
      builder.append(this.isInsightLoading);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(", rangeDays=");
      builder.append(this.rangeDays);
      builder.append(")");
      return builder.toString();
   }
}
