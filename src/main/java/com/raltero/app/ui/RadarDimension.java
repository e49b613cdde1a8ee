/*
 * Immutable value holding one labelled score, with equality, hashing and text form built from all
 * three fields.
 */
package com.raltero.app.ui;

import util.NullChecks;

public final class RadarDimension {
  public final String key;
  public final String label;
  public final double score;

  public RadarDimension(String key, String label, double score) {
    // Rejects a null key or label here, which lets hashCode call their hashCode without checks.
    NullChecks.checkNotNull(key, "key");
    NullChecks.checkNotNull(label, "label");
    this.key = key;
    this.label = label;
    this.score = score;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RadarDimension)) {
      return false;
    } else {
      RadarDimension that = (RadarDimension)other;
      if (!NullChecks.areEqual(this.key, that.key)) {
        return false;
      } else if (!NullChecks.areEqual(this.label, that.label)) {
        return false;
      } else {
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with Double.hashCode.
        return Double.compare(this.score, that.score) == 0;
      }
    }
  }

  @Override
  public int hashCode() {
    int keyHash = this.key.hashCode();
    int labelHash = this.label.hashCode();
    // Folds fields in declaration order: with key hash 1, label hash 2 and score hash 3 the result
    // is (1*31+2)*31+3 = 1026.
    return (keyHash * 31 + labelHash) * 31 + Double.hashCode(this.score);
  }

  @Override
  public String toString() {
    return "RadarDimension(key=" + this.key + ", label=" + this.label + ", score=" + this.score + ")";
  }
}
