package app.stats;

import app.upload.PickerViews;

/**
 * Shared header holder (kind 15) created once at class load, with first and second left null.
 */
public abstract class ConfigHolder {
   public static final PickerViews config;

   static {
      PickerViews holder = new PickerViews(15, false);
      holder.first = null;
      holder.second = null;
      config = holder;
   }
}
