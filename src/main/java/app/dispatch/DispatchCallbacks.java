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

/**
 * One class implements many single-method callback interfaces; each instance serves only the
 * callbacks matching how it was built, and casts target to the type that callback expects, so a
 * mismatched type or target fails with ClassCastException.
 */
public final class DispatchCallbacks implements Response.Listener<String>, Response.ErrorListener {
    // Selects which of the callbacks below this instance carries out
    public final int type;
    public final Object target;

    public DispatchCallbacks(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public DispatchCallbacks(Context context) {
        this.type = 13;
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = new JSONObject();
        JSONObject jSONObject = (JSONObject) this.target;
        put(0, "autoplay");
        put(0, "mute");
        put(0, "controls");
        put(1, "enablejsapi");
        put(0, "fs");
        String concat = "https://".concat(context.getPackageName());
        try {
            jSONObject.put("origin", (Object) concat);
        } catch (JSONException unused) {
            // A put failure is rethrown unchecked so construction never yields a half-filled
            // parameter object.
            throw new RuntimeException("Illegal JSON value origin: " + concat);
        }
        put(0, "rel");
        put(3, "iv_load_policy");
        put(0, "cc_load_policy");
    }

    /**
     * Every parameter is stored as an int; a JSONException becomes a RuntimeException naming the
     * key and value.
     */
    public final void put(int i2, String key) {
        try {
            ((JSONObject) this.target).put(key, i2);
        } catch (JSONException unused) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + i2);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        String str = "Check your internet connection";
        // Each request-error case dismisses that screen's progress indicator before showing the
        // same connectivity toast; 18 and the Splash fallback have no indicator to dismiss. Any
        // type outside 18 to 28 lands in the Splash branch, so target must then be a Splash.
        switch (this.type) {
            case 18:
                requestError.printStackTrace();
                Toast.makeText((GameResultsMain) this.target, str, 0).show();
                return;
            case 19:
                requestError.printStackTrace();
                HalfSangam halfSangam = (HalfSangam) this.target;
                halfSangam.loadingDialog.dismiss();
                Toast.makeText(halfSangam, str, 0).show();
                return;
            case 20:
                requestError.printStackTrace();
                Notice notice = (Notice) this.target;
                notice.progressHelper.dismiss();
                Toast.makeText(notice, str, 0).show();
                return;
            case 21:
                requestError.printStackTrace();
                OTPVerification oTPVerification = (OTPVerification) this.target;
                oTPVerification.progressHelper.dismiss();
                Toast.makeText(oTPVerification.activity, str, 0).show();
                return;
            case 22:
                requestError.printStackTrace();
                OddEven oddEven = (OddEven) this.target;
                oddEven.loadingDialog.dismiss();
                Toast.makeText(oddEven, str, 0).show();
                return;
            case 23:
                requestError.printStackTrace();
                PlayHistory playHistory = (PlayHistory) this.target;
                playHistory.loadingDialog.dismiss();
                Toast.makeText(playHistory, str, 0).show();
                return;
            case 24:
                requestError.printStackTrace();
                RedBracket redBracket = (RedBracket) this.target;
                redBracket.loadingDialog.dismiss();
                Toast.makeText(redBracket, str, 0).show();
                return;
            case 25:
            default:
                requestError.printStackTrace();
                Toast.makeText((Splash) this.target, str, 0).show();
                return;
            case 26:
                requestError.printStackTrace();
                SingleBet singleBet = (SingleBet) this.target;
                singleBet.loadingDialog.dismiss();
                Toast.makeText(singleBet, str, 0).show();
                return;
            case 27:
                requestError.printStackTrace();
                SinglePannaBulk singlePannaBulk = (SinglePannaBulk) this.target;
                singlePannaBulk.loadingDialog.dismiss();
                Toast.makeText(singlePannaBulk, str, 0).show();
                return;
            case 28:
                requestError.printStackTrace();
                SpDpTp spDpTp = (SpDpTp) this.target;
                spDpTp.loadingDialog.dismiss();
                Toast.makeText(spDpTp, str, 0).show();
                return;
        }
    }

    public final void e(int i2, Serializable extra) {
        String str;
        // Code 9 and unknown codes log an empty string, yet the raw code is still passed to
        // setResultCode below.
        switch (i2) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, and extra is cast to Throwable there, so for
        // those codes it must be a Throwable or null.
        if (i2 != 6 && i2 != 7 && i2 != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) extra);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i2);
    }

    public final void g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onResponse(String str) {
        // Server reply handlers. Each hides its progress indicator before parsing, so the
        // indicator is closed even when parsing fails.
        switch (this.type) {
            case 15:
                Log.e("edsa", "efsdc" + str);
                DepositMoney depositMoney = (DepositMoney) this.target;
                depositMoney.loadingHelper.dismiss();
                try {
                    JSONObject jSONObject3 = new JSONObject(str);
                    // A "nosession" key ends handling before "success" is read.
                    if (jSONObject3.has("nosession")) {
                        Toast.makeText(depositMoney.getApplicationContext(), "You are not authorized to use this, please login again", 0).show();
                        return;
                    } else if (jSONObject3.getString("success").equals("1")) {
                        Toast.makeText(depositMoney, jSONObject3.getString("msg"), 0).show();
                        return;
                    } else {
                        Toast.makeText(depositMoney, "Something isn't right", 0).show();
                        return;
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    depositMoney.loadingHelper.dismiss();
                    return;
                }
            case 16:
                ForgotPassword forgotPassword = (ForgotPassword) this.target;
                forgotPassword.loadingHelper.dismiss();
                try {
                    JSONObject jSONObject4 = new JSONObject(str);
                    if (jSONObject4.getString("success").equalsIgnoreCase("1")) {
                        Toast.makeText(forgotPassword, "Password update successfully, login with your new password", 0).show();
                        Intent intent2 = new Intent(forgotPassword.getApplicationContext(), Login.class);
                        // setFlags on the next line replaces the flags added here, so only the
                        // FLAG_ACTIVITY_NEW_TASK takes effect.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        forgotPassword.startActivity(intent2);
                        forgotPassword.finish();
                        return;
                    } else if (jSONObject4.getString("success").equals("2")) {
                        forgotPassword.pickerLauncher.launch(new Intent(forgotPassword, OTPVerification.class).putExtra("mobile", forgotPassword.mobileInput.getText().toString()));
                        return;
                    } else {
                        Toast.makeText(forgotPassword.getApplicationContext(), jSONObject4.getString("msg"), 0).show();
                        return;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    forgotPassword.loadingHelper.dismiss();
                    return;
                }
            case 17:
                FullSangam fullSangam = (FullSangam) this.target;
                fullSangam.loadingDialog.dismiss();
                try {
                    JSONObject jSONObject5 = new JSONObject(str);
                    if (jSONObject5.getString("success").equalsIgnoreCase("1")) {
                        // Here "nosession" is checked only after success is "1", unlike the
                        // deposit case.
                        if (jSONObject5.has("nosession")) {
                            Toast.makeText(fullSangam.getApplicationContext(), "You are not authorized to use this, please login again", 0).show();
                            return;
                        }
                        Intent intent3 = new Intent(fullSangam.getApplicationContext(), ThankYou.class);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fullSangam.startActivity(intent3);
                        fullSangam.finish();
                        return;
                    }
                    Toast.makeText(fullSangam.getApplicationContext(), jSONObject5.getString("msg"), 0).show();
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    fullSangam.loadingDialog.dismiss();
                    return;
                }
            default:
                SignUp signUp = (SignUp) this.target;
                signUp.loadingDialog.dismiss();
                Log.e("TAG", "onResponse: " + str);
                try {
                    JSONObject jSONObject2 = new JSONObject(str);
                    if (jSONObject2.getString("success").equalsIgnoreCase("1")) {
                        // Each putString is applied on its own, so stored fields are written one
                        // by one.
                        SharedPreferences.Editor edit = signUp.getSharedPreferences("matka", 0).edit();
                        edit.putString("mobile", signUp.phoneInput.getText().toString()).apply();
                        edit.putString("login", "true").apply();
                        edit.putString("name", signUp.nameInput.getText().toString()).apply();
                        edit.putString("session", signUp.randomToken).apply();
                        Intent intent = new Intent(signUp.getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Tells MainActivity the user just signed up.
                        intent.putExtra("congrats", true);
                        signUp.startActivity(intent);
                        signUp.finish();
                        return;
                    }
                    Toast.makeText(signUp.getApplicationContext(), jSONObject2.getString("msg"), 0).show();
                    return;
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    signUp.loadingDialog.dismiss();
                    return;
                }
        }
    }
}
