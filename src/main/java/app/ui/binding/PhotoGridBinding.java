/*
 * Holds references to the views of a photo grid layout, with the root ConstraintLayout returned by
 * getRoot and the photo, image and list views exposed as public final fields for callers to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class PhotoGridBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final ShapeableImageView photo;

   @NonNull
   public final ImageView badge;

   @NonNull
   public final ImageView overlay;

   @NonNull
   public final RecyclerView photoList;

   /**
    * Arguments are stored in parameter order; badge and overlay share the ImageView type, so
    * passing them swapped still compiles but points each field at the other view.
    */
   public PhotoGridBinding(
           @NonNull ConstraintLayout rootLayout,
           @NonNull ShapeableImageView photo,
           @NonNull ImageView badge,
           @NonNull ImageView overlay,
           @NonNull RecyclerView photoList) {
      this.rootLayout = rootLayout;
      this.photo = photo;
      this.badge = badge;
      this.overlay = overlay;
      this.photoList = photoList;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
