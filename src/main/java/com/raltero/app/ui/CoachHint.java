package com.raltero.app.ui;

import util.NullChecks;

public final class CoachHint {
  public final String type;
  public final String message;
  public final long color;

  public CoachHint(String type, String message, long color) {
    NullChecks.checkNotNull(message, "message");
    this.type = type;
    this.message = message;
    this.color = color;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CoachHint)) {
      return false;
    } else {
      CoachHint that = (CoachHint)other;
      if (!NullChecks.areEqual(this.type, that.type)) {
        return false;
      } else if (!NullChecks.areEqual(this.message, that.message)) {
        return false;
      } else {
        // The colour is compared through the graphics helper rather than with ==.
        return androidx.compose.ui.graphics.s_2.d(this.color, that.color);
      }
    }
  }

  @Override
  public int hashCode() {
    int typeHash = this.type.hashCode();
    int messageHash = this.message.hashCode();
    int colorField = androidx.compose.ui.graphics.s_2.j;
    // Mixes type, message and the raw colour long with factor 31. Example: hashes 1, 2 and 3 give
    // (1*31+2)*31+3 = 1026.
    return (typeHash * 31 + messageHash) * 31 + Long.hashCode(this.color);
  }

  @Override
  public String toString() {
    String prefix = "CoachHint(type=" + this.type + ", message=" + this.message + ", color=";
    // The colour part of the text comes from the graphics helper, not from the raw long value.
    String colorText = androidx.compose.ui.graphics.s_2.j(this.color);
    return prefix + colorText + ")";
  }
}
