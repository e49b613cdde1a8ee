/*
 * Holds a type, two ints, two strings and a float, and defines equality, hashing and printing over
 * all six fields. Strings are compared with nullChecks.isEqual, ints with != and the float with
 * Float.compare.
 */
package com.raltero.app.ui;

import support.nullChecks;

/**
 * Immutable value for one text element; getValue exposes order to satisfy FloatSource.
 */
public final class TextBlock extends FloatSource {
   public final String type;
   public final int level;
   public final int indent;
   public final String text;
   public final String latex;
   public final float order;

   public TextBlock(String type, int level, int indent, String text, String latex, float order) {
      this.type = type;
      this.level = level;
      this.indent = indent;
      this.text = text;
      this.latex = latex;
      this.order = order;
   }

   @Override
   public final float getValue() {
      return this.order;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextBlock)) {
         return false;
      } else {
         TextBlock block = (TextBlock)other;
         String type = this.type;
         other = block.type;
         if (!nullChecks.isEqual(type, other)) {
            return false;
         } else if (this.level != block.level) {
            return false;
         } else if (this.indent != block.indent) {
            return false;
         } else if (!nullChecks.isEqual(this.text, block.text)) {
            return false;
         } else if (!nullChecks.isEqual(this.latex, block.latex)) {
            return false;
         } else {
            // Float.compare treats two NaN orders as equal and treats 0.0f and -0.0f as different,
            // unlike ==. This keeps equals in step with Float.hashCode below.
            return Float.compare(this.order, block.order) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields by 31 in declaration order. With a type hash of 1, level 2, indent 3,
      // text hash 4, latex hash 5 and Float.hashCode(order) of 6, the running value goes 1, 33,
      // 1026, 31810, 986115, 30569571. A null type, text or latex throws NullPointerException.
      return Float.hashCode(this.order) + (((((this.type.hashCode() * 31 + this.level) * 31 + this.indent) * 31 + this.text.hashCode()) * 31
            + this.latex.hashCode())
         * 31);
   }

   @Override
   public final String toString() {
      // Output begins with Text( and lists every field as name=value in declaration order.
      return "Text(type="
         + this.type
         + ", level="
         + this.level
         + ", indent="
         + this.indent
         + ", text="
         + this.text
         + ", latex="
         + this.latex
         + ", order="
         + this.order
         + ")";
   }
}
