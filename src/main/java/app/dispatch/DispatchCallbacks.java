/*
 * Acts as one shared Volley success and error listener. The integer type picks which screen object
 * in target gets the result, and the branch casts target to that screen to drive its loading
 * dialog, toasts and navigation. Success branches parse the body as JSON and branch on its
 * "success" and "nosession" fields. Error branches print the stack trace, dismiss any dialog and
 * show a connectivity toast. A second constructor makes target a JSONObject filled through put,
 * and two more methods log profile installer results and pass the code to a ProfileInstallReceiver
 * held in target.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.Activity.ForgotPassword;
import com.cybevex.matka.Activity.FullSangam;
import com.cybevex.matka.Activity.GameResultsMain;
import com.cybevex.matka.Activity.HalfSangam;
import com.cybevex.matka.Activity.Login;
import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.Notice;
import com.cybevex.matka.Activity.OTPVerification;
import com.cybevex.matka.Activity.OddEven;
import com.cybevex.matka.Activity.PlayHistory;
import com.cybevex.matka.Activity.RedBracket;
import com.cybevex.matka.Activity.SignUp;
import com.cybevex.matka.Activity.SingleBet;
import com.cybevex.matka.Activity.SinglePannaBulk;
import com.cybevex.matka.Activity.SpDpTp;
import com.cybevex.matka.Activity.Splash;
import com.cybevex.matka.Activity.ThankYou;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchCallbacks implements Response.Listener<String>, Response.ErrorListener {
    // Selects which of the callbacks below this instance carries out
    public final int type;
    /**
     * Holds the object a branch acts on: a screen for the Volley callbacks, a JSONObject after the
     * Context constructor, or a ProfileInstallReceiver for onResultReceived. Its class must match
     * what the chosen branch casts it to.
     */
    public final Object target;

    /**
     * Stores the pair as given. Nothing here ties type to the class of target, so a mismatch only
     * appears later as a ClassCastException inside a callback.
     */
    public DispatchCallbacks(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes type to 13 and fills a new JSONObject in target with integer flags and one origin
     * string. For example, enablejsapi gets 1, iv_load_policy gets 3, and every other integer key
     * set here gets 0.
     */
    public DispatchCallbacks(Context context) {
        this.type = 13;
        // The null check runs before target is assigned, so a null context fails here, before
        // getPackageName is reached at the origin step.
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = new JSONObject();
        JSONObject params = (JSONObject) this.target;
        put(0, "autoplay");
        put(0, "mute");
        put(0, "controls");
        put(1, "enablejsapi");
        put(0, "fs");
        String origin = "https://".concat(context.getPackageName());
        try {
            params.put("origin", (Object) origin);
        } catch (JSONException unused) {
            // JSONException is checked, so it is rethrown as an unchecked RuntimeException that
            // names the offending value, keeping the constructor free of throws clauses.
            throw new RuntimeException("Illegal JSON value origin: " + origin);
        }
        put(0, "rel");
        put(3, "iv_load_policy");
        put(0, "cc_load_policy");
    }

    /**
     * Takes the value before the key, the reverse of JSONObject.put, and overwrites any existing
     * key. It casts target to JSONObject, so it only works on an instance built by the Context
     * constructor.
     */
    public final void put(int value, String key) {
        try {
            ((JSONObject) this.target).put(key, value);
        } catch (JSONException unused) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + value);
        }
    }

    /**
     * Every handled type prints the stack trace and shows the same short toast. Types whose screen
     * has a dialog dismiss it first so the spinner does not stay up after a failed request. Type
     * 20 uses progressHelper instead of loadingDialog, and type 21 toasts on
     * otpVerification.activity rather than on the screen itself.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        String message = "Check your internet connection";
        switch (this.type) {
            // Type 18 has no dialog to close, so it only shows the toast on the results screen.
            case 18:
                requestError.printStackTrace();
                Toast.makeText((GameResultsMain) this.target, message, 0).show();
                return;
            case 19:
                requestError.printStackTrace();
                HalfSangam halfSangam = (HalfSangam) this.target;
                halfSangam.loadingDialog.dismiss();
                Toast.makeText(halfSangam, message, 0).show();
                return;
            case 20:
                requestError.printStackTrace();
                Notice notice = (Notice) this.target;
                notice.progressHelper.dismiss();
                Toast.makeText(notice, message, 0).show();
                return;
            case 21:
                requestError.printStackTrace();
                OTPVerification otpVerification = (OTPVerification) this.target;
                otpVerification.progressHelper.dismiss();
                Toast.makeText(otpVerification.activity, message, 0).show();
                return;
            case 22:
                requestError.printStackTrace();
                OddEven oddEven = (OddEven) this.target;
                oddEven.loadingDialog.dismiss();
                Toast.makeText(oddEven, message, 0).show();
                return;
            case 23:
                requestError.printStackTrace();
                PlayHistory playHistory = (PlayHistory) this.target;
                playHistory.loadingDialog.dismiss();
                Toast.makeText(playHistory, message, 0).show();
                return;
            case 24:
                requestError.printStackTrace();
                RedBracket redBracket = (RedBracket) this.target;
                redBracket.loadingDialog.dismiss();
                Toast.makeText(redBracket, message, 0).show();
                return;
            // Type 25 and any type without its own case, including 13 and 15 to 17, cast target to
            // Splash.
            case 25:
            default:
                requestError.printStackTrace();
                Toast.makeText((Splash) this.target, message, 0).show();
                return;
            case 26:
                requestError.printStackTrace();
                SingleBet singleBet = (SingleBet) this.target;
                singleBet.loadingDialog.dismiss();
                Toast.makeText(singleBet, message, 0).show();
                return;
            case 27:
                requestError.printStackTrace();
                SinglePannaBulk singlePannaBulk = (SinglePannaBulk) this.target;
                singlePannaBulk.loadingDialog.dismiss();
                Toast.makeText(singlePannaBulk, message, 0).show();
                return;
            case 28:
                requestError.printStackTrace();
                SpDpTp spDpTp = (SpDpTp) this.target;
                spDpTp.loadingDialog.dismiss();
                Toast.makeText(spDpTp, message, 0).show();
                return;
        }
    }

    /**
     * Maps a profile installer result code to its constant name for logging. Code 9 and any
     * unknown value log an empty string. After logging, code is passed unchanged to setResultCode
     * on the receiver in target, so the broadcast result carries the raw number.
     */
    public final void onResultReceived(int code, Serializable extra) {
        String name;
        switch (code) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                name = "";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are failure results. They are logged at error level with extra cast to
        // Throwable, so for those codes extra must be a Throwable or null. Every other code is
        // logged at debug level, and extra is ignored.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", name);
        } else {
            Log.e("ProfileInstaller", name, (Throwable) extra);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Only logs a fixed message; it neither reads target nor changes any state.
     */
    public final void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Types 15, 16 and 17 get their own branches, and every other type is handled as a SignUp
     * response. Each branch dismisses its dialog before parsing so it closes even when parsing
     * fails, and each catch block calls dismiss again.
     */
    @Override
    public final void onResponse(String response) {
        switch (this.type) {
            case 15:
                Log.e("edsa", "efsdc" + response);
                DepositMoney depositMoney = (DepositMoney) this.target;
                depositMoney.loadingHelper.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // nosession is checked before success, so a rejected session shows the login
                    // message whatever success holds. A success of "1" shows the server's msg;
                    // anything else shows a fixed message. A missing success field makes getString
                    // throw, which lands in the catch.
                    if (json.has("nosession")) {
                        Toast.makeText(depositMoney.getApplicationContext(), "You are not authorized to use this, please login again", 0).show();
                        return;
                    } else if (json.getString("success").equals("1")) {
                        Toast.makeText(depositMoney, json.getString("msg"), 0).show();
                        return;
                    } else {
                        Toast.makeText(depositMoney, "Something isn't right", 0).show();
                        return;
                    }
                } catch (JSONException jsonException) {
                    // Reached for an unparsable body or a missing success or msg field. The user
                    // sees no toast, only the dialog closing.
                    jsonException.printStackTrace();
                    depositMoney.loadingHelper.dismiss();
                    return;
                }
            case 16:
                ForgotPassword forgotPassword = (ForgotPassword) this.target;
                forgotPassword.loadingHelper.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // "1" means the password was changed: show a confirmation, open Login and
                    // finish this screen so Back does not return to it.
                    if (json.getString("success").equalsIgnoreCase("1")) {
                        Toast.makeText(forgotPassword, "Password update successfully, login with your new password", 0).show();
                        Intent intent = new Intent(forgotPassword.getApplicationContext(), Login.class);
                        // setFlags on the next line replaces the flags added here, so only the
                        // FLAG_ACTIVITY_NEW_TASK takes effect.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        forgotPassword.startActivity(intent);
                        forgotPassword.finish();
                        return;
                    } else if (json.getString("success").equals("2")) {
                        // "2" sends the user to OTPVerification with the typed mobile number as
                        // the mobile extra. It is launched through pickerLauncher rather than
                        // startActivity, and this screen is not finished.
                        forgotPassword.pickerLauncher.launch(new Intent(forgotPassword, OTPVerification.class).putExtra("mobile", forgotPassword.mobileInput.getText().toString()));
                        return;
                    } else {
                        // Any other success value shows the server's msg as a toast.
                        Toast.makeText(forgotPassword.getApplicationContext(), json.getString("msg"), 0).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    forgotPassword.loadingHelper.dismiss();
                    return;
                }
            case 17:
                FullSangam fullSangam = (FullSangam) this.target;
                fullSangam.loadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // Unlike type 15, nosession is only looked at when success is "1". A response
                    // with another success value shows msg even if it also carries nosession.
                    if (json.getString("success").equalsIgnoreCase("1")) {
                        if (json.has("nosession")) {
                            Toast.makeText(fullSangam.getApplicationContext(), "You are not authorized to use this, please login again", 0).show();
                            return;
                        }
                        // On success, opens ThankYou and finishes the bet screen. The flags behave
                        // as described for the Login intent above.
                        Intent intent = new Intent(fullSangam.getApplicationContext(), ThankYou.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fullSangam.startActivity(intent);
                        fullSangam.finish();
                        return;
                    }
                    Toast.makeText(fullSangam.getApplicationContext(), json.getString("msg"), 0).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    fullSangam.loadingDialog.dismiss();
                    return;
                }
            default:
                // Reached for any type other than 15, 16 and 17, so target must be a SignUp screen
                // there.
                SignUp signUp = (SignUp) this.target;
                signUp.loadingDialog.dismiss();
                Log.e("TAG", "onResponse: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getString("success").equalsIgnoreCase("1")) {
                        // On success, saves the typed phone and name, login "true" and the
                        // screen's randomToken as session in a private preferences file. It then
                        // opens MainActivity with congrats set to true and finishes SignUp.
                        SharedPreferences.Editor edit = signUp.getSharedPreferences("matka", 0).edit();
                        // Each apply persists the edits made on this same editor so far. The four
                        // calls therefore end with all four keys written, the same stored values
                        // one apply after the last put would give.
                        edit.putString("mobile", signUp.phoneInput.getText().toString()).apply();
                        edit.putString("login", "true").apply();
                        edit.putString("name", signUp.nameInput.getText().toString()).apply();
                        edit.putString("session", signUp.randomToken).apply();
                        Intent intent = new Intent(signUp.getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("congrats", true);
                        signUp.startActivity(intent);
                        signUp.finish();
                        return;
                    }
                    // On failure, shows the server's msg, and no preferences are written.
                    Toast.makeText(signUp.getApplicationContext(), json.getString("msg"), 0).show();
                    return;
                } catch (JSONException jsonException) {
                    // A missing success or msg field, or a body that is not JSON, ends here with
                    // only a logged stack trace and the dialog dismissed.
                    jsonException.printStackTrace();
                    signUp.loadingDialog.dismiss();
                    return;
                }
        }
    }
}
