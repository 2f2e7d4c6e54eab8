package app.stats;

import app.upload.e_2;

/**
 * Shared e_2 created once at class load, with b and c left null.
 */
public abstract class ConfigHolder {
   public static final e_2 config;

   static {
      e_2 holder = new e_2(15, false);
      holder.b = null;
      holder.c = null;
      config = holder;
   }
}
