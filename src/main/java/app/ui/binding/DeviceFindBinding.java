package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.TextureMapView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the device find layout, including a Baidu TextureMapView. clGuide is a
 * second ConstraintLayout inside the layout, separate from rootLayout.
 */
public final class DeviceFindBinding implements ViewBinding {
   @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

   @NonNull
   public final TextureMapView bmap;

   @NonNull
   public final ConstraintLayout clGuide;

   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final ImageView ivPositioning;

   @NonNull
   public final TextView tvGuide;

   @NonNull
   public final TextView tvLocation;

   @NonNull
   public final ImageButton tvPlayOrPause;

   @NonNull
   public final TextView tvTime;

   /**
    * Arguments are stored in parameter order. Both layouts have the same type, so swapping
    * rootLayout and clGuide would still compile but change what getRoot returns.
    */
   public DeviceFindBinding(
           @NonNull ConstraintLayout rootLayout,
           @NonNull TextureMapView bmap,
           @NonNull ConstraintLayout clGuide,
           @NonNull ImageView ivBack,
           @NonNull ImageView ivPositioning,
           @NonNull TextView tvGuide,
           @NonNull TextView tvLocation,
           @NonNull ImageButton tvPlayOrPause,
           @NonNull TextView tvTime) {
      this.rootLayout = rootLayout;
      this.bmap = bmap;
      this.clGuide = clGuide;
      this.ivBack = ivBack;
      this.ivPositioning = ivPositioning;
      this.tvGuide = tvGuide;
      this.tvLocation = tvLocation;
      this.tvPlayOrPause = tvPlayOrPause;
      this.tvTime = tvTime;
   }

   /**
    * Always returns rootLayout, never clGuide or bmap.
    */
   @NonNull
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
