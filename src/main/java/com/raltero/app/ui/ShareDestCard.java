/*
 * Holds one share destination as an immutable value: a key, an icon, a title, a description, a
 * packed color long, a recommended flag and a click callback. equals checks every field in
 * declaration order, and hashCode folds the same fields with a multiplier of 31, so equal cards
 * hash alike. The callback is compared with its own equals, so cards holding different lambda
 * objects differ.
 */
package com.raltero.app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import java.util.Objects;

public final class ShareDestCard {
   public final String key;
   public final ImageVector icon;
   public final String title;
   public final String desc;
   public final long color;
   public final boolean recommended;
   public final Function0 onClick;

   /**
    * Stores each argument as given, with no null checks.
    */
   public ShareDestCard(String key, ImageVector icon, String title, String desc, long color, boolean recommended, Function0 onClick) {
      this.key = key;
      this.icon = icon;
      this.title = title;
      this.desc = desc;
      this.color = color;
      this.recommended = recommended;
      this.onClick = onClick;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShareDestCard)) {
         return false;
      } else {
         ShareDestCard card = (ShareDestCard)other;
         if (!Objects.equals(this.key, card.key)) {
            return false;
         } else if (!Objects.equals(this.icon, card.icon)) {
            return false;
         } else if (!Objects.equals(this.title, card.title)) {
            return false;
         } else if (!Objects.equals(this.desc, card.desc)) {
            return false;
         } else if (this.color != card.color) {
            return false;
         } else if (this.recommended != card.recommended) {
            return false;
         } else {
            return Objects.equals(this.onClick, card.onClick);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Dereferences key, icon, title, desc and onClick without null checks, so a card with any of
      // them null throws NullPointerException here, although equals accepts it.
      int result = this.key.hashCode() * 31;
      result = (this.icon.hashCode() + result) * 31;
      result = (result + this.title.hashCode()) * 31;
      result = (result + this.desc.hashCode()) * 31;
      result = (result + Long.hashCode(this.color)) * 31;
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      result = (result + Boolean.hashCode(this.recommended)) * 31;
      return this.onClick.hashCode() + result;
   }

   @Override
   public final String toString() {
      // The color prints as lowercase hex without leading zeros, so 0xFF00FF00L becomes ff00ff00.
      String colorText = Long.toHexString(this.color);
      StringBuilder builder = new StringBuilder("ShareDestCard(key=");
      builder.append(this.key);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", desc=");
      builder.append(this.desc).append(", color=").append(colorText).append(", recommended=");
      builder.append(this.recommended);
      builder.append(", onClick=");
      builder.append(this.onClick);
      builder.append(")");
      return builder.toString();
   }
}
