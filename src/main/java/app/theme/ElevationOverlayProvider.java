/*
 * Reads the elevation-overlay settings from the context's theme once, in the constructor. These
 * are whether overlays are enabled, the overlay, accent and surface colors (each looked up with 0
 * as the default) and the display density. The fields are final, so a different theme needs a new
 * instance.
 */
package app.theme;

import android.content.Context;

import com.bumptech.glide.WindowHelper;
import com.evvivo.audio.R;

import res.ThemeAttrs;

public final class ElevationOverlayProvider {
  /**
   * Math.round(5.1000000000000005) gives 5, so this constant is 5.
   */
  public static final int defaultElevation = (int) Math.round(5.1000000000000005d);
  public final int accentColor;
  public final boolean overlayEnabled;
  public final int overlayColor;
  public final float density;
  public final int surfaceColor;

  public ElevationOverlayProvider(Context context) {
    this.overlayEnabled = ThemeAttrs.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = WindowHelper.themeColor(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = WindowHelper.themeColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = WindowHelper.themeColor(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
