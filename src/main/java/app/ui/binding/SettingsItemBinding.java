/*
 * Holds the views of a settings row layout, with the root ConstraintLayout returned by getRoot and
 * the icon, panels and label kept as public final fields for callers to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingsItemBinding implements ViewBinding {
   @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final LinearLayout leftPanel;

   @NonNull
   public final LinearLayout centerPanel;

   @NonNull
   public final LinearLayout rightPanel;

   @NonNull
   public final TextView label;

   /**
    * Arguments are stored in parameter order; leftPanel, centerPanel and rightPanel share one
    * type, so a caller that swaps them still compiles but fills the wrong panels.
    */
   public SettingsItemBinding(
           @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
           @NonNull ImageView icon,
           @NonNull LinearLayout leftPanel,
           @NonNull LinearLayout centerPanel,
           @NonNull LinearLayout rightPanel,
           @NonNull TextView label) {
      this.rootLayout = rootLayout;
      this.icon = icon;
      this.leftPanel = leftPanel;
      this.centerPanel = centerPanel;
      this.rightPanel = rightPanel;
      this.label = label;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
