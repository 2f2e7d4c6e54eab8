/*
 * Holds the two views of a pager layout, the root ConstraintLayout returned by getRoot and the
 * ViewPager2 inside it; the constructor only stores the references it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final ViewPager2 pager;

   public PagerBinding(
           @NonNull ConstraintLayout rootLayout,
           @NonNull ViewPager2 pager) {
      this.rootLayout = rootLayout;
      this.pager = pager;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
