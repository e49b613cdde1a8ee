/*
 * Holds one menu entry as an immutable value: text, an icon with two colors packed into longs, a
 * click callback, and optional badge and trailing text. The constructor takes a defaults bitmask
 * that can blank the trailing text, and it always leaves the badge null. equals and hashCode cover
 * every field, and the callback is compared by its own equals, so two items built with different
 * lambda objects are unequal.
 */
package com.raltero.app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import java.util.Objects;

public final class ProfileMenuItem {
   public final String id;
   public final String label;
   public final ImageVector icon;
   public final long iconBackgroundColor;
   public final long iconTint;
   public final Function0 onClick;
   public final String badgeText;
   public final String trailingText;

   /**
    * Only bit 7 (value 128) of defaultsMask is read, and the other bits are ignored. For example,
    * a mask of 128 discards a passed trailingText and stores null, while a mask of 0 keeps it.
    */
   public ProfileMenuItem(String id, String label, ImageVector icon, long iconBackgroundColor, long iconTint, Function0 onClick, String trailingText, int defaultsMask) {
      // Bit 7 of the defaults mask marks trailingText as not supplied.
      String resolvedTrailingText = (defaultsMask & 128) != 0 ? null : trailingText;
      this.id = id;
      this.label = label;
      this.icon = icon;
      this.iconBackgroundColor = iconBackgroundColor;
      this.iconTint = iconTint;
      this.onClick = onClick;
      // badgeText has no constructor parameter, so every instance built here has a null badge.
      this.badgeText = null;
      this.trailingText = resolvedTrailingText;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileMenuItem)) {
         return false;
      } else {
         ProfileMenuItem item = (ProfileMenuItem)other;
         if (!Objects.equals(this.id, item.id)) {
            return false;
         } else if (!Objects.equals(this.label, item.label)) {
            return false;
         } else if (!Objects.equals(this.icon, item.icon)) {
            return false;
         } else if (this.iconBackgroundColor != item.iconBackgroundColor) {
            return false;
         } else if (this.iconTint != item.iconTint) {
            return false;
         } else if (!Objects.equals(this.onClick, item.onClick)) {
            return false;
         } else if (!Objects.equals(this.badgeText, item.badgeText)) {
            return false;
         } else {
            return Objects.equals(this.trailingText, item.trailingText);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode directly on id, label, icon and onClick, so a null in any of them throws
      // NullPointerException here even though equals tolerates nulls. Only badgeText and
      // trailingText fall back to 0.
      int result = this.id.hashCode() * 31;
      result = (result + this.label.hashCode()) * 31;
      result = (this.icon.hashCode() + result) * 31;
      result = (result + Long.hashCode(this.iconBackgroundColor)) * 31;
      result = (result + Long.hashCode(this.iconTint)) * 31;
      result = (this.onClick.hashCode() + result) * 31;
      String badge = this.badgeText;
      result = (result + (badge == null ? 0 : badge.hashCode())) * 31;
      String trailing = this.trailingText;
      return result + (trailing != null ? trailing.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Colors are printed in hex without leading zeros, so a value of 0xFF000000L shows as
      // ff000000.
      String backgroundText = Long.toHexString(this.iconBackgroundColor);
      String tintText = Long.toHexString(this.iconTint);
      StringBuilder builder = new StringBuilder("ProfileMenuItem(id=");
      builder.append(this.id);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", iconBackgroundColor=");
      builder.append(backgroundText);
      builder.append(", iconTint=");
      builder.append(tintText);
      builder.append(", onClick=");
      builder.append(this.onClick);
      builder.append(", badgeText=");
      builder.append(this.badgeText);
      builder.append(", trailingText=");
      return builder.append(this.trailingText).append(")").toString();
   }
}
