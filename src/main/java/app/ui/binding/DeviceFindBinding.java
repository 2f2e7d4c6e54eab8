package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.TextureMapView;

import viewbinding.ViewBinding;

/**
 * Holds the views of the device find layout, including a Baidu TextureMapView. controlPanel is a
 * second ConstraintLayout inside the layout, separate from rootLayout.
 */
public final class DeviceFindBinding implements ViewBinding {
   @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

   @NonNull
   public final TextureMapView mapView;

   @NonNull
   public final ConstraintLayout controlPanel;

   @NonNull
   public final ImageView zoomInButton;

   @NonNull
   public final ImageView zoomOutButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final ImageButton locateButton;

   @NonNull
   public final TextView distanceText;

   /**
    * Arguments are stored in parameter order. Both layouts have the same type, so swapping
    * rootLayout and controlPanel would still compile but change what getRoot returns.
    */
   public DeviceFindBinding(
           @NonNull ConstraintLayout rootLayout,
           @NonNull TextureMapView mapView,
           @NonNull ConstraintLayout controlPanel,
           @NonNull ImageView zoomInButton,
           @NonNull ImageView zoomOutButton,
           @NonNull TextView titleText,
           @NonNull TextView subtitleText,
           @NonNull ImageButton locateButton,
           @NonNull TextView distanceText) {
      this.rootLayout = rootLayout;
      this.mapView = mapView;
      this.controlPanel = controlPanel;
      this.zoomInButton = zoomInButton;
      this.zoomOutButton = zoomOutButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.locateButton = locateButton;
      this.distanceText = distanceText;
   }

   /**
    * Always returns rootLayout, never controlPanel or mapView.
    */
   @NonNull
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
