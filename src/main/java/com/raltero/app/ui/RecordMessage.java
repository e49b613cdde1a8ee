/*
 * Immutable value for one message entry, holding a role, its content and a time text, with
 * equality, hashing and text form built from all three.
 */
package com.raltero.app.ui;

import util.NullChecks;

public final class RecordMessage {
  public final String role;
  public final String content;
  public final String timeText;

  /**
   * No null checks are made here.
   */
  public RecordMessage(String role, String content, String timeText) {
    this.role = role;
    this.content = content;
    this.timeText = timeText;
  }

  @Override
  public boolean equals(Object other) {
    // areEqual compares field by field and accepts null fields.
    if (this == other) {
      return true;
    } else if (!(other instanceof RecordMessage)) {
      return false;
    } else {
      RecordMessage that = (RecordMessage)other;
      if (!NullChecks.areEqual(this.role, that.role)) {
        return false;
      } else if (!NullChecks.areEqual(this.content, that.content)) {
        return false;
      } else {
        return NullChecks.areEqual(this.timeText, that.timeText);
      }
    }
  }

  @Override
  public int hashCode() {
    // Calls each field's own hashCode, so every field must be non-null for hashing; with role,
    // content and time hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
    int roleHash = this.role.hashCode();
    int contentHash = this.content.hashCode();
    return ((roleHash * 31 + contentHash) * 31 + this.timeText.hashCode());
  }

  @Override
  public String toString() {
    return "RecordMessage(role=" + this.role + ", content=" + this.content + ", timeText=" + this.timeText + ")";
  }
}
