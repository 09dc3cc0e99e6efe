package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.cybevex.matka.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AccountRequest extends StringRequest {
   // 0: mobile and session params, 1 and 2: phone number only
   public final int mode;
   public final MainActivity activity;

   @Override
   public final Map getParams() {
      int mode = this.mode;
      MainActivity activity = this.activity;
      switch (mode) {
         case 0:
            SharedPreferences prefs = activity.prefs;
            Intrinsics.checkNotNull(prefs);
            String mobile = prefs.getString("mobile", null);
            Intrinsics.checkNotNull(mobile);
            HashMap map1 = new HashMap();
            map1.put("mobile", mobile);
            String session = activity.getSharedPreferences("matka", 0).getString("session", null);
            Intrinsics.checkNotNull(session);
            map1.put("session", session);
            Log.e("TAG", "getParams: " + map1.keySet());
            return (Map) map1;
         case 1:
            SharedPreferences prefs1 = activity.prefs;
            Intrinsics.checkNotNull(prefs1);
            String mobile1 = prefs1.getString("mobile", null);
            Intrinsics.checkNotNull(mobile1);
            HashMap map3 = new HashMap();
            map3.put("phone_number", mobile1);
            Log.e("TAG", "getParams: " + map3.keySet());
            return (Map) map3;
         default:
            SharedPreferences prefs3 = activity.prefs;
            Intrinsics.checkNotNull(prefs3);
            String mobile3 = prefs3.getString("mobile", null);
            Intrinsics.checkNotNull(mobile3);
            HashMap map4 = new HashMap();
            map4.put("phone_number", mobile3);
            Log.e("TAG", "getParams: " + map4.keySet());
            return (Map) map4;
      }
   }


   public AccountRequest(MainActivity activity, String url, ResponseListener listener, ResponseListener errorListener) {
      super(1, url, listener, errorListener);
      this.mode = 0;
      this.activity = activity;
   }

   public AccountRequest(MainActivity activity, ResponseListener listener, ResponseListener errorListener) {
      super(1, "https://backend.example/application_api/get_profile.php", listener, errorListener);
      this.mode = 1;
      this.activity = activity;
   }

   public AccountRequest(MainActivity activity, ResponseListener listener, ResponseListener errorListener, byte unused) {
      super(1, "https://backend.example/application_api/get_wallet.php", listener, errorListener);
      this.mode = 2;
      this.activity = activity;
   }
}
