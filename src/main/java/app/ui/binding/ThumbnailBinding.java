/*
 * Holds the two views of a thumbnail layout, the root ConstraintLayout returned by getRoot and the
 * ImageView inside it; the constructor only stores the references it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThumbnailBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final ImageView thumbnail;

   public ThumbnailBinding(
           @NonNull ConstraintLayout rootLayout,
           @NonNull ImageView thumbnail) {
      this.rootLayout = rootLayout;
      this.thumbnail = thumbnail;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
