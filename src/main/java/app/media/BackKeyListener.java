/*
 * Key listener that forwards a released back key to its owning activity's handleBack.
 */
package app.media;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
   public final MediaActivity owner;

   public BackKeyListener(MediaActivity owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // back key released
      if(keyCode == 4 && event.getAction() == 1) {
         this.owner.handleBack();
         // Returning true consumes the release; key-down events and other keys return false and
         // pass on.
         return true;
      } else {
         return false;
      }
   }
}
