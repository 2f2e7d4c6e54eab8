/*
 * Reacts to an imprint value change by logging it and reloading header fields from the provider's
 * context. It then dispatches event 32784 through the shared callback adapter and removes the
 * "iscfg" pre-process callback from ImprintManager's registry.
 */
package app.stats;

import android.content.Context;
import android.text.TextUtils;

import e2.x_2;

import app.errors.ErrorLogger;
import app.upload.PickerViews;
import dispatch.EventHandler;
import header.HeaderFields;
import work.WorkDispatch;

public final class ImprintValueHandler implements ImprintValueListener {
   public final PickerViews provider;

   public ImprintValueHandler(PickerViews provider) {
      this.provider = provider;
   }

   /**
    * provider.first must be a Context; it is cast on every use below.
    */
   @Override
   public final void onImprintValueChanged(String key, String value) {
      x_2.f("MobclickRT", "--->>> onImprintValueChanged: key=" + key + "; value= " + value);
      HeaderFields.load((Context)this.provider.first);
      Context context = (Context)this.provider.first;
      // The handler passed along comes from the adapter instance for the same context.
      WorkDispatch.sendEvent(context, 32784, (EventHandler)app.dispatch.CallbackAdapter.getInstance(context).handler, null);
      ImprintManager.getInstance((Context)this.provider.first);
      if(!TextUtils.isEmpty("iscfg")) {
         // Holds ImprintManager.lock during the check and removal, and passes any Throwable to ErrorLogger
         // instead of throwing.
         synchronized(ImprintManager.lock) {
            try {
               // A later change finds the key gone, unless it has been registered again, and logs
               // the not-found message instead.
               if(ImprintManager.callbacks.containsKey("iscfg")) {
                  x_2.i("MobclickRT", "--->>> unregistPreProcessCallback: unregist [iscfg] success.");
                  ImprintManager.callbacks.remove("iscfg");
               } else {
                  x_2.i("MobclickRT", "--->>> unregistPreProcessCallback: can't find [iscfg], pls regist first.");
               }
            } catch (Throwable e) {
               ErrorLogger.report(ImprintManager.context, e);
            }
         }
      }
   }
}
