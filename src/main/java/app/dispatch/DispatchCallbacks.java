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

import com.mikepenz.materialize.view.ScrimInsetsFrameLayout;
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

import m.MenuBuilder;
import M.OnApplyWindowInsetsListener;
import M.ViewCompat;
import M.WindowInsetsCompat;
import W3.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class implements many single-method callback interfaces; each instance serves only the
 * callbacks matching how it was built, and casts target to the type that callback expects, so a
 * mismatched type or target fails with ClassCastException.
 */
public final class DispatchCallbacks implements d.b_2, I.c_2, l0.d_2, n.k0_2, m.j_2, n.n_2, n0.g0_2, M.OnApplyWindowInsetsListener, Q1.d_2, m1.b_2, y0.k_2, y0.j_2 {
    // Selects which of the callbacks below this instance carries out
    public final int type;
    public final Object target;

    public DispatchCallbacks(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public DispatchCallbacks(Context context) {
        this.type = 13;
        Intrinsics.f(context, "context");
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
            throw new RuntimeException(u3.j_2.c("Illegal JSON value origin: ", concat));
        }
        put(0, "rel");
        put(3, "iv_load_policy");
        put(0, "cc_load_policy");
    }

    @Override
    public final boolean a(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Only inspects the listener; the click is never consumed, so this always returns false.
        n.n_2 menuItemClickListener = ((ActionMenuView) this.target).A;
        if (menuItemClickListener != null) {
            ((Toolbar) ((DispatchCallbacks) menuItemClickListener).target).getClass();
        }
        return false;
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
    public final void b(y0.l_2 requestError) {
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
                halfSangam.loadingDialog.l();
                Toast.makeText(halfSangam, str, 0).show();
                return;
            case 20:
                requestError.printStackTrace();
                Notice notice = (Notice) this.target;
                notice.progressHelper.l();
                Toast.makeText(notice, str, 0).show();
                return;
            case 21:
                requestError.printStackTrace();
                OTPVerification oTPVerification = (OTPVerification) this.target;
                oTPVerification.progressHelper.l();
                Toast.makeText(oTPVerification.activity, str, 0).show();
                return;
            case 22:
                requestError.printStackTrace();
                OddEven oddEven = (OddEven) this.target;
                oddEven.loadingDialog.l();
                Toast.makeText(oddEven, str, 0).show();
                return;
            case 23:
                requestError.printStackTrace();
                PlayHistory playHistory = (PlayHistory) this.target;
                playHistory.loadingDialog.l();
                Toast.makeText(playHistory, str, 0).show();
                return;
            case 24:
                requestError.printStackTrace();
                RedBracket redBracket = (RedBracket) this.target;
                redBracket.loadingDialog.l();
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
                singleBet.loadingDialog.l();
                Toast.makeText(singleBet, str, 0).show();
                return;
            case 27:
                requestError.printStackTrace();
                SinglePannaBulk singlePannaBulk = (SinglePannaBulk) this.target;
                singlePannaBulk.loadingDialog.l();
                Toast.makeText(singlePannaBulk, str, 0).show();
                return;
            case 28:
                requestError.printStackTrace();
                SpDpTp spDpTp = (SpDpTp) this.target;
                spDpTp.listAdapter.l();
                Toast.makeText(spDpTp, str, 0).show();
                return;
        }
    }

    @Override
    public final void c(Object obj) {
        Map map = (Map) obj;
        // Keys and values are copied from the same map in iteration order, so strArr[i] and
        // iArr[i] refer to the same permission; granted maps to 0 and denied to -1.
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        int length = iArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            iArr[i2] = ((Boolean) arrayList.get(i2)).booleanValue() ? 0 : -1;
        }
        E_2 e_2 = (E_2) this.target;
        // Requests are consumed first-in first-out, one per result; an empty queue means a result
        // arrived with nothing pending and is only logged.
        B_2 b_2 = (B_2) e_2.w.pollFirst();
        if (b_2 == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = b_2.c;
        // An unknown fragment key is logged, not thrown, so a result arriving after the fragment
        // is gone does no harm.
        if (e_2.c.t(str) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        }
    }

    @Override
    public final void d(Q1.r_2 task) {
        f4.h_2 h_2Var = (f4.h_2) this.target;
        Exception g = task.g();
        // An exception takes priority; otherwise a task with d set completes with null instead of
        // reading its result.
        if (g == null) {
            if (task.d) {
                h_2Var.q(null);
                return;
            } else {
                h_2Var.j(task.h());
                return;
            }
        }
        h_2Var.j(z2.u0_2.g(g));
    }

    @Override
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

    @Override
    public final View f(int i2) {
        return ((n0.G_2) this.target).u(i2);
    }

    @Override
    public final void g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final Object get() {
        Context context = (Context) ((c3.c_2) this.target).d;
        int intValue = Integer.valueOf(r1.k_2.f);
        return new r1.k_2(intValue, context, "com.google.android.datatransport.events");
    }

    @Override
    public final void h(MenuBuilder menuBuilder, m.n_2 menuItem) {
        m.f_2 popup = (m.f_2) this.target;
        Handler handler = popup.h;
        // Clearing every pending hover action first means only the most recent hover can open a
        // submenu.
        handler.removeCallbacksAndMessages(null);
        ArrayList infos = popup.j;
        int size = infos.size();
        int index = 0;
        // Find the entry that belongs to the hovered menu
        while (true) {
            // An index of -1 marks a menu not among the open popups, and nothing is scheduled for
            // it.
            if (index >= size) {
                index = -1;
                break;
            }
            if (menuBuilder == ((m.e_2) infos.get(index)).b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // The entry after the hovered menu, or null when it is the last one open.
        m.e_2 nextInfo = index < infos.size() ? (m.e_2) infos.get(index) : null;
        m.d_2 hoverRunnable = new m.d_2(this, nextInfo, menuItem, menuBuilder);
        // Posted with menuBuilder as the token so k() can cancel just this menu's pending action;
        // it runs 200 ms after the hover.
        long uptime = SystemClock.uptimeMillis() + 200L;
        popup.h.postAtTime(hoverRunnable, menuBuilder, uptime);
    }

    @Override
    public final int i() {
        n0.G_2 layoutManager = (n0.G_2) this.target;
        // Field n minus B(), e.g. 1080 - 40 = 1040.
        return layoutManager.n - layoutManager.B();
    }

    @Override
    public final int j() {
        return ((n0.G_2) this.target).A();
    }

    @Override
    public final void k(MenuBuilder menuBuilder, m.n_2 n_2Var) {
        ((m.f_2) this.target).h.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public final int l(View view) {
        n0.H_2 layoutParams = (n0.H_2) view.getLayoutParams();
        ((n0.G_2) this.target).getClass();
        // Right edge including the decoration inset b.right and the right margin, e.g. 500 + 8 +
        // 16 = 524.
        return ((n0.H_2) view.getLayoutParams()).b.right + view.getRight() + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }

    @Override
    public final int m(View view) {
        n0.H_2 layoutParams = (n0.H_2) view.getLayoutParams();
        ((n0.G_2) this.target).getClass();
        // Left edge less the decoration inset and left margin, e.g. 100 - 8 - 16 = 76.
        return (view.getLeft() - ((n0.H_2) view.getLayoutParams()).b.left) - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
    }

    @Override
    public final void n() {
        ((P_2) this.target).a();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        boolean willNotDraw;
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
        // The inset rect is allocated lazily once and reused on later inset passes.
        if (scrimInsetsFrameLayout.d == null) {
            scrimInsetsFrameLayout.d = new Rect();
        }
        // Rect takes left, top, right, bottom, so the getters are passed in that order.
        scrimInsetsFrameLayout.d.set(insets.b(), insets.d(), insets.c(), insets.a());
        if (scrimInsetsFrameLayout.c == null) {
            willNotDraw = true;
        } else {
            willNotDraw = false;
        }
        // Drawing stays off while c is null, so the scrim is drawn only when c is set.
        scrimInsetsFrameLayout.setWillNotDraw(willNotDraw);
        WeakHashMap weakHashMap = ViewCompat.a;
        scrimInsetsFrameLayout.postInvalidateOnAnimation();
        // Returns the insets from c() on the wrapped value instead of the received ones.
        return insets.a.c();
    }

    @Override
    public final void p(MenuBuilder menuBuilder) {
        ((ActionMenuView) this.target).getClass();
    }

    @Override
    public final void q(String str) {
        // Server reply handlers. Each hides its progress indicator before parsing, so the
        // indicator is closed even when parsing fails.
        switch (this.type) {
            case 15:
                Log.e("edsa", "efsdc" + str);
                DepositMoney depositMoney = (DepositMoney) this.target;
                depositMoney.loadingHelper.l();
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
                    depositMoney.loadingHelper.l();
                    return;
                }
            case 16:
                ForgotPassword forgotPassword = (ForgotPassword) this.target;
                forgotPassword.loadingHelper.l();
                try {
                    JSONObject jSONObject4 = new JSONObject(str);
                    if (jSONObject4.getString("success").equalsIgnoreCase("1")) {
                        Toast.makeText(forgotPassword, "Password update successfully, login with your new password", 0).show();
                        Intent intent2 = new Intent(forgotPassword.getApplicationContext(), Login.class);
                        // setFlags on the next line replaces the flags added here, so only the
                        // value 268435456 takes effect.
                        intent2.addFlags(335544320);
                        intent2.setFlags(268435456);
                        forgotPassword.startActivity(intent2);
                        forgotPassword.finish();
                        return;
                    } else if (jSONObject4.getString("success").equals("2")) {
                        forgotPassword.pickerLauncher.w(new Intent(forgotPassword, OTPVerification.class).putExtra("mobile", forgotPassword.mobileInput.getText().toString()));
                        return;
                    } else {
                        Toast.makeText(forgotPassword.getApplicationContext(), jSONObject4.getString("msg"), 0).show();
                        return;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    forgotPassword.loadingHelper.l();
                    return;
                }
            case 17:
                FullSangam fullSangam = (FullSangam) this.target;
                fullSangam.loadingDialog.l();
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
                        intent3.addFlags(335544320);
                        intent3.setFlags(268435456);
                        fullSangam.startActivity(intent3);
                        fullSangam.finish();
                        return;
                    }
                    Toast.makeText(fullSangam.getApplicationContext(), jSONObject5.getString("msg"), 0).show();
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    fullSangam.loadingDialog.l();
                    return;
                }
            default:
                SignUp signUp = (SignUp) this.target;
                signUp.loadingDialog.l();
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
                        intent.addFlags(335544320);
                        intent.setFlags(268435456);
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
                    signUp.loadingDialog.l();
                    return;
                }
        }
    }

    public final void refreshFragment() {
        ((r_2) this.target).f.J();
    }
}
