/*
 * Context wrapper that serves the "audio" system service from the application context and every
 * other service from the wrapped base context.
 */
package app.media;

import android.content.Context;
import android.content.ContextWrapper;

public final class AudioContextWrapper extends ContextWrapper {
   public AudioContextWrapper(Context base) {
      super(base);
   }

   @Override
   public final Object getSystemService(String name) {
      return "audio".equals(name)?this.getApplicationContext().getSystemService(name):super.getSystemService(name);
   }
}
