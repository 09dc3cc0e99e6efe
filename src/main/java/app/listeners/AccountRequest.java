/*
 * Builds a Volley POST request (method code 1) whose form fields come from a mode fixed by the
 * constructor. The constructor that takes a URL sets mode 0, which sends the stored mobile number
 * and session. The constructor without a URL targets the profile endpoint as mode 1, and the one
 * with a trailing byte targets the wallet endpoint as mode 2. Modes 1 and 2 send only the number,
 * under "phone_number". Volley calls getParams when it builds the body, so both stored values must
 * exist by the time the queue runs the request.
 */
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
            HashMap params = new HashMap();
            params.put("mobile", mobile);
            // The session is read from the preferences file named "matka" in private mode, not
            // from activity.prefs. A missing session throws on the next line before the map is
            // returned.
            String session = activity.getSharedPreferences("matka", 0).getString("session", null);
            Intrinsics.checkNotNull(session);
            params.put("session", session);
            // Only the key names are logged, not the number or session values.
            Log.e("TAG", "getParams: " + params.keySet());
            return (Map) params;
         case 1:
            SharedPreferences profilePrefs = activity.prefs;
            Intrinsics.checkNotNull(profilePrefs);
            String profileMobile = profilePrefs.getString("mobile", null);
            Intrinsics.checkNotNull(profileMobile);
            HashMap profileParams = new HashMap();
            profileParams.put("phone_number", profileMobile);
            Log.e("TAG", "getParams: " + profileParams.keySet());
            return (Map) profileParams;
         // Handles mode 2 and any other value. The body is the same as mode 1; only the URL given
         // to the constructor differs.
         default:
            SharedPreferences walletPrefs = activity.prefs;
            Intrinsics.checkNotNull(walletPrefs);
            String walletMobile = walletPrefs.getString("mobile", null);
            Intrinsics.checkNotNull(walletMobile);
            HashMap walletParams = new HashMap();
            walletParams.put("phone_number", walletMobile);
            Log.e("TAG", "getParams: " + walletParams.keySet());
            return (Map) walletParams;
      }
   }


   /**
    * The caller supplies the URL. Both listeners are passed to StringRequest as its success and
    * error callbacks.
    */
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

   /**
    * The byte argument is never read; it only makes this overload distinct from the profile one,
    * whose parameter list is otherwise the same.
    */
   public AccountRequest(MainActivity activity, ResponseListener listener, ResponseListener errorListener, byte unused) {
      super(1, "https://backend.example/application_api/get_wallet.php", listener, errorListener);
      this.mode = 2;
      this.activity = activity;
   }
}
