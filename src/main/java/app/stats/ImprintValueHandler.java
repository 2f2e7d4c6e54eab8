package app.stats;

import android.content.Context;
import android.text.TextUtils;

import e2.x_2;

import app.upload.l_2;

public final class ImprintValueHandler implements ImprintValueListener {
   public final l_2 provider;

   public ImprintValueHandler(l_2 provider) {
      this.provider = provider;
   }

   /**
    * provider.b must be a Context; it is cast on every use below.
    */
   @Override
   public final void onImprintValueChanged(String key, String value) {
      x_2.f("MobclickRT", "--->>> onImprintValueChanged: key=" + key + "; value= " + value);
      kb.b_2.b((Context)this.provider.b);
      Context context = (Context)this.provider.b;
      mb.d_2.e(context, 32784, (nb.d_2)nb.a_2.s(context).b, null);
      tb.c_2.i((Context)this.provider.b);
      if(!TextUtils.isEmpty("iscfg")) {
         // Holds tb.c_2.m during the check and removal, and passes any Throwable to ob.a_2.a
         // instead of throwing.
         synchronized(tb.c_2.m) {
            try {
               if(tb.c_2.l.containsKey("iscfg")) {
                  x_2.i("MobclickRT", "--->>> unregistPreProcessCallback: unregist [iscfg] success.");
                  tb.c_2.g.remove("iscfg");
               } else {
                  x_2.i("MobclickRT", "--->>> unregistPreProcessCallback: can't find [iscfg], pls regist first.");
               }
            } catch (Throwable e) {
               ob.a_2.a(tb.c_2.j, e);
            }
         }
      }
   }
}
