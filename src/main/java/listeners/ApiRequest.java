/*
 * Builds the POST form fields for the app's backend calls. A single Volley StringRequest subclass
 * serves many screens: an int kind chooses which field set getParams() assembles, and source holds
 * the object those fields are read from. Typed constructors fix the endpoint, the listeners and
 * the matching kind, while the general constructor leaves the URL and kind to the caller. When
 * Volley encodes the body it calls getParams(), which casts source to the type tied to kind and
 * reads that object's inputs, fields and stored mobile and session values at that moment. Most
 * betting kinds share a step that rewrites comma-separated session tokens into Open or Close
 * before sending.
 */
package listeners;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;
import app.listeners.CallbackHandler;
import app.listeners.DepositMoneyErrorListener;
import app.listeners.PaymentResponseListener;
import app.listeners.ResponseListener;
import app.listeners.UiHelpers;
import app.listeners.WinningHistoryCallback;
import com.cybevex.matka.Activity.ChartMenu;
import com.cybevex.matka.Activity.DelhiJodiMarkets;
import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.Activity.ForgotPassword;
import com.cybevex.matka.Activity.FullSangam;
import com.cybevex.matka.Activity.GameRates;
import com.cybevex.matka.Activity.GameResultsMain;
import com.cybevex.matka.Activity.HalfSangam;
import com.cybevex.matka.Activity.JodiBulk;
import com.cybevex.matka.Activity.Login;
import com.cybevex.matka.Activity.Notice;
import com.cybevex.matka.Activity.OTPVerification;
import com.cybevex.matka.Activity.OddEven;
import com.cybevex.matka.Activity.PlayHistory;
import com.cybevex.matka.Activity.RedBracket;
import com.cybevex.matka.Activity.SignUp;
import com.cybevex.matka.Activity.SingleBet;
import com.cybevex.matka.Activity.SingleBetBulk;
import com.cybevex.matka.Activity.SinglePannaBulk;
import com.cybevex.matka.Activity.SpDpTp;
import com.cybevex.matka.Activity.SpMotor;
import com.cybevex.matka.Activity.Splash;
import com.cybevex.matka.Activity.StarlineMarkets;
import com.cybevex.matka.Activity.StarlineTimings;
import com.cybevex.matka.Activity.TransactionHistory;
import com.cybevex.matka.Activity.TransferCoin;
import com.cybevex.matka.Activity.WinningHistory;

import common.DateUtils;
import callbacks.FailureListener;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * Every constructor passes method 1 to super, which is Volley's Request.Method.POST, so
 * getParams() always supplies the form body. kind and source are final and set once per request.
 * getParams() depends on how they are paired: a source whose runtime type does not match the cast
 * for its kind makes getParams() throw ClassCastException.
 */
public final class ApiRequest extends StringRequest {
    // Selects which screen's parameter set getParams() builds
    public final int kind;
    /**
     * Object that getParams() reads from. It is usually the screen that started the request, but
     * it is a HashMap for kind 13 and a game-name String for kind 23.
     */
    public final Object source;

    /**
     * General entry for kinds that have no typed constructor, for example 0, 9 or 17. The caller
     * must pair kind with a source of the exact type that getParams() casts to for it. A kind with
     * no case of its own falls to the default branch, which expects a WinningHistory.
     */
    public ApiRequest(Object source, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener, int kind) {
        super(1, url, successListener, errorListener);
        this.kind = kind;
        this.source = source;
    }
    /**
     * Deposit request, kind 2. It sends the stored mobile as phone_number plus the amount typed on
     * the deposit screen.
     */
    public ApiRequest(DepositMoney activity, DispatchCallbacks depositSuccessListener, DepositMoneyErrorListener depositErrorListener) {
        super(1, "https://admin.backend.example/application_api/add_amount_razor.php", depositSuccessListener, depositErrorListener);
        this.kind = 2;
        this.source = activity;
    }
    /**
     * OTP request, kind 11. Its fields come from the verification screen's mobileNumber and
     * generatedOtp, so both must be set before Volley sends the request.
     */
    public ApiRequest(OTPVerification activity, ResponseDispatcher responseCallback, DispatchCallbacks errorCallback) {
        super(1, "https://admin.backend.example/application_api/send_otp.php", responseCallback, errorCallback);
        this.kind = 11;
        this.source = activity;
    }
    /**
     * Wallet lookup from the splash screen, kind 22. It sends only phone_number.
     */
    public ApiRequest(Splash activity, ResponseDispatcher responseCallback, DispatchCallbacks errorCallback) {
        super(1, "https://admin.backend.example/application_api/get_wallet.php", responseCallback, errorCallback);
        this.kind = 22;
        this.source = activity;
    }
    /**
     * Profile edit, kind 13. The caller's map becomes the whole body, and this class adds no
     * fields to it.
     */
    public ApiRequest(PaymentResponseListener successListener, PaymentResponseListener errorListener, HashMap params) {
        super(1, "https://admin.backend.example/application_api/edit_profile.php", successListener, errorListener);
        this.kind = 13;
        this.source = params;
    }
    /**
     * Rates lookup, kind 5. It sends the stored mobile and session only.
     */
    public ApiRequest(GameRates activity, ResponseListener successCallback, ResponseListener errorCallback) {
        super(1, "https://admin.backend.example/application_api/get_rates.php", successCallback, errorCallback);
        this.kind = 5;
        this.source = activity;
    }
    /**
     * Kind 23 with a URL chosen by the caller. The only field sent is game_name, taken from
     * gameName exactly as passed, without trimming.
     */
    public ApiRequest(String url, Response.Listener<String> successListener, FailureListener errorListener, String gameName) {
        super(1, url, successListener, errorListener);
        this.kind = 23;
        this.source = gameName;
    }
    /**
     * Wallet history, kind 26. It sends phone_number plus a default date range on API 26 and
     * above.
     */
    public ApiRequest(TransactionHistory activity, ResponseDispatcher successListener, FailureListener errorListener) {
        super(1, "https://admin.backend.example/application_api/get_wallet_history.php", successListener, errorListener);
        this.kind = 26;
        this.source = activity;
    }
    /**
     * Transfer, kind 27. It mixes stored mobile and session values with three typed inputs.
     */
    public ApiRequest(TransferCoin activity, CallbackHandler responseCallback, ResponseDispatcher errorCallback) {
        super(1, "https://admin.backend.example/application_api/transfer.php", responseCallback, errorCallback);
        this.kind = 27;
        this.source = activity;
    }
    /**
     * Win report, kind 28. It has no case of its own and is served by the default branch.
     */
    public ApiRequest(WinningHistory activity, WinningHistoryCallback successCallback, WinningHistoryCallback errorCallback) {
        super(1, "https://admin.backend.example/application_api/get_win_report.php", successCallback, errorCallback);
        this.kind = 28;
        this.source = activity;
    }

    /**
     * Volley calls this while building the POST body, so every field reflects the source's state
     * at send time, not at construction. Each case casts source, creates a fresh map and fills it.
     * Values read with getString(key, null) are null when that key was never stored in
     * preferences.
     */
    @Override
    public final Map getParams() {
        switch (kind) {
            case 0:
                // Kinds 0, 1, 5, 10, 24 and 25 all send the stored mobile and session, read from
                // the same private preferences file under the keys mobile and session.
                ChartMenu chartMenu = (ChartMenu) source;
                Map<String, String> params = new HashMap<>();
                params.put("mobile", chartMenu.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                params.put("session", chartMenu.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
                return params;
            case 1:
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) source;
                Map<String, String> params2 = new HashMap<>();
                params2.put("mobile", delhiJodiMarkets.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                params2.put("session", delhiJodiMarkets.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
                return params2;
            case 2:
                DepositMoney depositMoney = (DepositMoney) source;
                // Posting parameters to work url
                HashMap<String, String> params3 = new HashMap<>();
                // The deposit endpoint expects the stored mobile under the key phone_number rather
                // than mobile.
                params3.put("phone_number", depositMoney.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                UiHelpers.putInputText(depositMoney. amountInput, params3, "amount");
                return params3;
            case 3:
                ForgotPassword forgotPassword = (ForgotPassword) source;
                HashMap<String, String> params5 = new HashMap<>();
                UiHelpers.putInputText(forgotPassword.mobileInput, params5, "mobile");
                // The new password is added only when isRequestSent is true. The first call
                // therefore sends the mobile alone, and a later call sends mobile plus pass.
                if (forgotPassword.isRequestSent) {
                    UiHelpers.putInputText(forgotPassword.newPasswordInput, params5, "pass");
                }
                return params5;
            case 4:
                FullSangam sangam = (FullSangam) source;
                // number is the two spinner selections joined with no separator; for example "123"
                // and "6" give "1236".
                String number = sangam.firstSpinner.getSelectedItem().toString() + sangam.secondSpinner.getSelectedItem().toString();
                HashMap<String, String> params6 = new HashMap<>();
                params6.put("number", number);
                // amount and total are both filled from amountInput, so for this single bid they
                // always carry the same text.
                UiHelpers.putInputText(sangam.amountInput, params6, "amount");
                params6.put("game_name", sangam.gameName.trim());
                UiHelpers.putInputText(sangam.amountInput, params6, "total");
                params6.put("types", sangam.types);
                params6.put("phone_number", sangam.preferences.getString("mobile", null));
                // session is always the literal "Open" for this kind, whatever else the screen
                // shows.
                params6.put("session", "Open");
                return params6;
            case 5:
                GameRates gameRates = (GameRates) source;
                Map<String, String> params7 = new HashMap<>();
                params7.put("mobile", gameRates.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                params7.put("session", gameRates.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
                return params7;
            case 6:
                GameResultsMain gameResultsMain = (GameResultsMain) source;
                Map<String, String> params8 = new HashMap<>();
                // mobile is read through the activity's own preferences field, while session is
                // read from the named preferences file.
                params8.put("mobile", gameResultsMain.preferences.getString("mobile", null));
                params8.put("session", gameResultsMain.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
                Log.e("TAG", "getParams: " + params8);
                return params8;
            case 7:
                HalfSangam halfSangam = (HalfSangam) source;
                // Same joining as kind 4: the two spinner selections are concatenated into one
                // number string.
                String number2 = halfSangam.firstSpinner.getSelectedItem().toString() + halfSangam.secondSpinner.getSelectedItem().toString();
                HashMap<String, String> params10 = new HashMap<>();
                params10.put("number", number2);
                // amount and total again share amountInput, and session below is fixed to "Open".
                UiHelpers.putInputText(halfSangam.amountInput, params10, "amount");
                params10.put("game_name", halfSangam.gameName.trim());
                UiHelpers.putInputText(halfSangam.amountInput, params10, "total");
                params10.put("types", halfSangam.types);
                params10.put("phone_number", halfSangam.preferences.getString("mobile", null));
                params10.put("session", "Open");
                return params10;
            case 8:
                JodiBulk jodiBulk = (JodiBulk) source;
                Map<String, String> params11 = new HashMap<>();
                // typesJoined holds comma-separated session markers. Each token that is exactly
                // "OPEN" becomes "Open", and every other token, including lowercase or empty ones,
                // becomes "Close"; for example "OPEN,CLOSE,OPEN" becomes "Open,Close,Open". An
                // empty string splits into one empty token and so yields "Close". String.split
                // drops trailing empty tokens, so "OPEN," gives just "Open".
                String sessionValue[] = jodiBulk.typesJoined.split(",");
                for (int i = 0; i < sessionValue.length; i++) {
                    if (sessionValue[i].equals("OPEN")) {
                        sessionValue[i] = "Open";
                    } else {
                        sessionValue[i] = "Close";
                    }
                }
                // Rejoins the mapped tokens with commas. This first join is written to the log
                // only.
                StringBuilder builder = new StringBuilder();
                if (sessionValue.length > 0) {
                    builder.append(sessionValue[0]);

                    for (int i = 1; i < sessionValue.length; i++) {
                        builder.append(",").append(sessionValue[i]);
                    }
                }
                Log.e("", builder.toString());
                // The bulk lists are sent already comma-joined by the screen. total becomes text
                // through string concatenation.
                params11.put("number", jodiBulk.bidNumbersJoined);
                params11.put("amount", jodiBulk.amountsJoined);
                params11.put("game_name", jodiBulk.gameName);
                params11.put("total", "" + jodiBulk.total);
                // types comes from gameType. The mapped markers from typesJoined travel only in
                // the session field.
                params11.put("types", jodiBulk.gameType);
                params11.put("phone_number", jodiBulk.prefs.getString("mobile", null));
                // Second join of the same tokens; this is the value actually sent as session.
                StringBuilder builder1 = new StringBuilder();
                if (sessionValue.length > 0) {
                    builder1.append(sessionValue[0]);

                    for (int i = 1; i < sessionValue.length; i++) {
                        builder1.append(",").append(sessionValue[i]);
                    }
                }
                params11.put("session", builder1.toString());

                // timing is added only when non-empty, so an empty timing leaves the key out of
                // the body altogether.
                if (!jodiBulk.timing.isEmpty()){
                    params11.put("timing",jodiBulk.timing);
                }
                Log.e("params", params11.toString());
                return params11;
            case 9:
                Login login = (Login) source;
                HashMap<String, String> params12 = new HashMap<>();
                // Both login inputs go through UiHelpers.putInputText. token_id is taken from
                // login.fcmToken as it stands at send time.
                UiHelpers.putInputText(login.mobileInput, params12, "phone_number");
                UiHelpers.putInputText(login.passwordInput, params12, "password");
                params12.put("token_id", login.fcmToken);
                return params12;
            case 10:
                Map<String, String> params13 = new HashMap<>();
                // text is always the literal "notice", sent alongside the stored mobile and
                // session.
                params13.put("text", "notice");
                Notice notice = (Notice) source;
                params13.put("mobile", notice.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                params13.put("session", notice.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
                return params13;
            case 11:
                OTPVerification otpVerification = (OTPVerification) source;
                // Posting parameters to work url
                Map<String, String> params14 = new HashMap<>();
                // mobileNumber and generatedOtp are read from the screen when the body is built.
                // code is a fixed string sent with every OTP request.
                params14.put("mobile", otpVerification.mobileNumber);
                params14.put("code", "YOUR_OTP_API_CODE");
                params14.put("otp", otpVerification.generatedOtp);

                return params14;
            case 12:
                OddEven oddEven = (OddEven) source;
                Map<String, String> params15 = new HashMap<>();
                // For this kind the session tokens are split from oddEven.numbers, while the
                // number field is sent from oddEven.number. The Open/Close mapping follows the
                // same rules as kind 8.
                String sessionValue2[] = oddEven.numbers.split(",");
                for (int i = 0; i < sessionValue2.length; i++) {
                    if (sessionValue2[i].equals("OPEN")) {
                        sessionValue2[i] = "Open";
                    } else {
                        sessionValue2[i] = "Close";
                    }
                }
                StringBuilder builder2 = new StringBuilder();
                if (sessionValue2.length > 0) {
                    builder2.append(sessionValue2[0]);

                    for (int i = 1; i < sessionValue2.length; i++) {
                        builder2.append(",").append(sessionValue2[i]);
                    }
                }
                Log.e("", builder2.toString());
                params15.put("number", oddEven.number);
                params15.put("amount", oddEven.amount);
                params15.put("game_name", oddEven.gameName);
                params15.put("total", "" + oddEven.total);
                params15.put("types", oddEven.types);
                params15.put("phone_number", oddEven.preferences.getString("mobile", null));
                // Second join of the mapped tokens; this one is sent as session, and timing below
                // is added only when non-empty.
                StringBuilder builder3 = new StringBuilder();
                if (sessionValue2.length > 0) {
                    builder3.append(sessionValue2[0]);

                    for (int i = 1; i < sessionValue2.length; i++) {
                        builder3.append(",").append(sessionValue2[i]);
                    }
                }
                params15.put("session", builder3.toString());
                if (!oddEven.timing.isEmpty()){
                    params15.put("timing",oddEven.timing);
                }
                Log.e("params", params15.toString());
                return params15;
            case 13:
                // The map given to the profile constructor is returned itself, not rebuilt. Any
                // change the caller makes to it before Volley sends the request appears in the
                // body.
                HashMap map = (HashMap) source;
                Log.e("params", map.toString());
                return map;
            case 14:
                PlayHistory playHistory = (PlayHistory) source;
                Map<String, String> params16 = new HashMap<>();
                params16.put("phone_number", playHistory.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                // The date fields are added only on API 26 (O) and above, where java.time is
                // available. Older devices send phone_number alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDate endDate = LocalDate.now();
                    // The default range runs from DateUtils.rangeStart(today) up to today. Both
                    // ends are formatted with ISO_LOCAL_DATE as yyyy-MM-dd.
                    LocalDate startDate = DateUtils.rangeStart(endDate);
                    DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
                    String startText = startDate.format(formatter);
                    String endText = endDate.format(formatter);
                    params16.put("date1", startText);
                    params16.put("date2", endText);
                    if (!playHistory.selectedDate.isEmpty()) { // the date picked (PlayHistoryDateListener, d/MM/yyyy)
                        // A picked date replaces both ends, so the query covers that single day.
                        // The text must match d/MM/yyyy or LocalDate.parse throws
                        // DateTimeParseException. LocalDate.toString gives the same yyyy-MM-dd
                        // form as the default range.
                        String picked = LocalDate.parse(playHistory.selectedDate, DateTimeFormatter.ofPattern("d/MM/yyyy")).toString();
                        params16.put("date1", picked);
                        params16.put("date2", picked);
                    }
                }
                return params16;
            case 15:
                RedBracket redBracket = (RedBracket) source;
                Map<String, String> params17 = new HashMap<>();
                // Session tokens here come from placeholdersText and are mapped as in kind 8.
                // Unlike most bulk kinds, this one never adds a timing field.
                String sessionValue3[] = redBracket.placeholdersText.split(",");
                for (int i = 0; i < sessionValue3.length; i++) {
                    if (sessionValue3[i].equals("OPEN")) {
                        sessionValue3[i] = "Open";
                    } else {
                        sessionValue3[i] = "Close";
                    }
                }
                StringBuilder builder13 = new StringBuilder();
                if (sessionValue3.length > 0) {
                    builder13.append(sessionValue3[0]);

                    for (int i = 1; i < sessionValue3.length; i++) {
                        builder13.append(",").append(sessionValue3[i]);
                    }
                }
                Log.e("", builder13.toString());
                // numbersText and amountsText are sent as already joined by the screen, and total
                // becomes text through concatenation.
                params17.put("number", redBracket.numbersText);
                params17.put("amount", redBracket.amountsText);
                params17.put("game_name", redBracket.gameName);
                params17.put("total", "" + redBracket.total);
                params17.put("types", redBracket.types);
                params17.put("phone_number", redBracket.preferences.getString("mobile", null));
                StringBuilder builder14 = new StringBuilder();
                if (sessionValue3.length > 0) {
                    builder14.append(sessionValue3[0]);

                    for (int i = 1; i < sessionValue3.length; i++) {
                        builder14.append(",").append(sessionValue3[i]);
                    }
                }
                params17.put("session", builder14.toString());
                Log.e("params", params17.toString());
                return params17;
            case 16:
                SignUp signUp = (SignUp) source;
                HashMap<String, String> params18 = new HashMap<>();
                // Sign-up keys carry a user_ prefix. Phone, name and pin go through
                // UiHelpers.putInputText.
                UiHelpers.putInputText(signUp.phoneInput, params18, "user_phone");
                UiHelpers.putInputText(signUp.nameInput, params18, "user_name");
                // The password is read straight from the input's text rather than through
                // putInputText.
                params18.put("user_password", signUp.passwordInput.getText().toString());
                // user_email is a fixed literal, not taken from any input.
                params18.put("user_email", "testemail@gmail.com");
                UiHelpers.putInputText(signUp.pinInput, params18, "user_mpin");
                // token_id is sent from signUp.fcmToken as it stands at send time.
                params18.put("token_id", signUp.fcmToken);
                return params18;
            case 17:
                SingleBet singleBet = (SingleBet) source;
                Map<String, String> params9 = new HashMap<>();
                // The sessions string is mapped to Open/Close here even for star games, where the
                // mapped result is only logged.
                String sessionValue1[] = singleBet.sessions.split(",");
                for (int i = 0; i < sessionValue1.length; i++) {
                    if (sessionValue1[i].equals("OPEN")) {
                        sessionValue1[i] = "Open";
                    } else {
                        sessionValue1[i] = "Close";
                    }
                }
                StringBuilder builder4 = new StringBuilder();
                if (sessionValue1.length > 0) {
                    builder4.append(sessionValue1[0]);

                    for (int i = 1; i < sessionValue1.length; i++) {
                        builder4.append(",").append(sessionValue1[i]);
                    }
                }
                Log.e("", builder4.toString());
                // A star game sends only the first entry of each list, under different keys. A
                // one-character first number goes as digit and a longer one as pana; for example
                // numbers "7,45" sends digit=7, while "123" sends pana=123. An empty numbers
                // string gives an empty first token, which is sent as pana. No total or session
                // field is sent on this path.
                if (singleBet.gameType.equals("star")) {
                    String firstNumber = singleBet.numbers.split(",")[0];
                    if (firstNumber.length() == 1) {
                        params9.put("digit", firstNumber);
                    } else {
                        params9.put("pana", firstNumber);
                    }
                    // points_action takes the first amount only, and game_type the first entry of
                    // types.
                    params9.put("points_action", singleBet.amount.split(",")[0]);
                    params9.put("game_name", singleBet.gameName.trim());
                    params9.put("game_type", singleBet.types.split(",")[0]);
                    params9.put("phone_number", singleBet.preferences.getString("mobile", null));
                    if (!singleBet.timing.isEmpty()){
                        params9.put("timing",singleBet.timing.trim());
                    }
                } else {
                    // Non-star games send the whole comma-joined lists plus total and the mapped
                    // session string.
                    params9.put("number", singleBet.numbers);
                    params9.put("amount", singleBet.amount);
                    params9.put("game_name", singleBet.gameName.trim());
                    params9.put("total", "" + singleBet.total);
                    params9.put("types", singleBet.types);
                    params9.put("phone_number", singleBet.preferences.getString("mobile", null));
                    StringBuilder builderx = new StringBuilder();
                    if (sessionValue1.length > 0) {
                        builderx.append(sessionValue1[0]);

                        for (int i = 1; i < sessionValue1.length; i++) {
                            builderx.append(",").append(sessionValue1[i]);
                        }
                    }
                    params9.put("session", builderx.toString());
                    if (!singleBet.timing.isEmpty()){
                        params9.put("timing",singleBet.timing.trim());
                    }
                }
                Log.e("params", params9.toString());
                return params9;
            case 18:
                SingleBetBulk singleBetBulk = (SingleBetBulk) source;
                Map<String, String> params19 = new HashMap<>();
                // sessionsCsv supplies the session tokens, mapped as in kind 8. digitsCsv and
                // amountsCsv below are sent unchanged.
                String sessionValue4[] = singleBetBulk.sessionsCsv.split(",");
                for (int i = 0; i < sessionValue4.length; i++) {
                    if (sessionValue4[i].equals("OPEN")) {
                        sessionValue4[i] = "Open";
                    } else {
                        sessionValue4[i] = "Close";
                    }
                }
                StringBuilder builder5 = new StringBuilder();
                if (sessionValue4.length > 0) {
                    builder5.append(sessionValue4[0]);

                    for (int i = 1; i < sessionValue4.length; i++) {
                        builder5.append(",").append(sessionValue4[i]);
                    }
                }
                Log.e("", builder5.toString());
                params19.put("number", singleBetBulk.digitsCsv);
                params19.put("amount", singleBetBulk.amountsCsv);
                params19.put("game_name", singleBetBulk.gameName);
                params19.put("total", "" + singleBetBulk.total);
                params19.put("types", singleBetBulk.types);
                params19.put("phone_number", singleBetBulk.preferences.getString("mobile", null));
                // Second join of the mapped tokens, sent as session. timing below is added only
                // when non-empty.
                StringBuilder builder6 = new StringBuilder();
                if (sessionValue4.length > 0) {
                    builder6.append(sessionValue4[0]);

                    for (int i = 1; i < sessionValue4.length; i++) {
                        builder6.append(",").append(sessionValue4[i]);
                    }
                }
                params19.put("session", builder6.toString());
                if (!singleBetBulk.timing.isEmpty()){
                    params19.put("timing",singleBetBulk.timing);
                }
                Log.e("params", params19.toString());
                return params19;
            case 19:
                SinglePannaBulk singlePannaBulk = (SinglePannaBulk) source;
                Map<String, String> params20 = new HashMap<>();
                // The sessions field supplies the tokens for this kind, with the same Open/Close
                // mapping.
                String sessionValue5[] = singlePannaBulk.sessions.split(",");
                for (int i = 0; i < sessionValue5.length; i++) {
                    if (sessionValue5[i].equals("OPEN")) {
                        sessionValue5[i] = "Open";
                    } else {
                        sessionValue5[i] = "Close";
                    }
                }
                StringBuilder builder7 = new StringBuilder();
                if (sessionValue5.length > 0) {
                    builder7.append(sessionValue5[0]);

                    for (int i = 1; i < sessionValue5.length; i++) {
                        builder7.append(",").append(sessionValue5[i]);
                    }
                }
                Log.e("", builder7.toString());
                params20.put("number", singlePannaBulk.numbers);
                params20.put("amount", singlePannaBulk.amount);
                params20.put("game_name", singlePannaBulk.gameName);
                params20.put("total", "" + singlePannaBulk.total);
                params20.put("types", singlePannaBulk.types);
                params20.put("phone_number", singlePannaBulk.preferences.getString("mobile", null));
                // Second join, sent as session. timing below is again added only when non-empty.
                StringBuilder builder8 = new StringBuilder();
                if (sessionValue5.length > 0) {
                    builder8.append(sessionValue5[0]);

                    for (int i = 1; i < sessionValue5.length; i++) {
                        builder8.append(",").append(sessionValue5[i]);
                    }
                }
                params20.put("session", builder8.toString());
                if (!singlePannaBulk.timing.isEmpty()){
                    params20.put("timing",singlePannaBulk.timing);
                }
                Log.e("params", params20.toString());
                return params20;
            case 20:
                SpDpTp spDpTp = (SpDpTp) source;
                Map<String, String> params21 = new HashMap<>();
                // pannaType 0, 1 or 2 overwrites spDpTp.gameType on the screen object itself, and
                // that label is then sent as types. Any other pannaType leaves gameType holding
                // whatever it already had.
                if (spDpTp.pannaType == 0) {
                    spDpTp.gameType = "Single Pana";
                } else if (spDpTp.pannaType == 1) {
                    spDpTp.gameType = "Double Pana";
                } else if (spDpTp.pannaType == 2) {
                    spDpTp.gameType = "Triple Pana";
                }
                // timing is put only when non-empty. The check further down puts the same value
                // under the same key.
                if (!spDpTp.timing.equals("")) {
                    params21.put("timing", spDpTp.timing);
                }
                // Session tokens come from sessionsCsv and are mapped as in kind 8.
                String sessionValue6[] = spDpTp.sessionsCsv.split(",");
                for (int i = 0; i < sessionValue6.length; i++) {
                    if (sessionValue6[i].equals("OPEN")) {
                        sessionValue6[i] = "Open";
                    } else {
                        sessionValue6[i] = "Close";
                    }
                }
                StringBuilder builder9 = new StringBuilder();
                if (sessionValue6.length > 0) {
                    builder9.append(sessionValue6[0]);

                    for (int i = 1; i < sessionValue6.length; i++) {
                        builder9.append(",").append(sessionValue6[i]);
                    }
                }
                Log.e("", builder9.toString());
                params21.put("number", spDpTp.numbersCsv);
                params21.put("amount", spDpTp.amountsCsv);
                // game_name is taken from market, and total from totalAmount converted by
                // concatenation.
                params21.put("game_name", spDpTp.market);
                params21.put("total", "" + spDpTp.totalAmount);
                params21.put("types", spDpTp.gameType);
                params21.put("phone_number", spDpTp.preferences.getString("mobile", null));
                StringBuilder builder10 = new StringBuilder();
                if (sessionValue6.length > 0) {
                    builder10.append(sessionValue6[0]);

                    for (int i = 1; i < sessionValue6.length; i++) {
                        builder10.append(",").append(sessionValue6[i]);
                    }
                }
                params21.put("session", builder10.toString());
                if (!spDpTp.timing.isEmpty()){
                    params21.put("timing",spDpTp.timing);
                }
                Log.e("params", params21.toString());
                return params21;
            case 21:
                SpMotor spMotor = (SpMotor) source;
                Map<String, String> params22 = new HashMap<>();
                // Session tokens are split from spMotor.numbers, while the number field is sent
                // from spMotor.number.
                String sessionValue7[] = spMotor.numbers.split(",");
                for (int i = 0; i < sessionValue7.length; i++) {
                    if (sessionValue7[i].equals("OPEN")) {
                        sessionValue7[i] = "Open";
                    } else {
                        sessionValue7[i] = "Close";
                    }
                }
                StringBuilder builder11 = new StringBuilder();
                if (sessionValue7.length > 0) {
                    builder11.append(sessionValue7[0]);

                    for (int i = 1; i < sessionValue7.length; i++) {
                        builder11.append(",").append(sessionValue7[i]);
                    }
                }
                Log.e("", builder11.toString());
                params22.put("number", spMotor.number);
                params22.put("amount", spMotor.amount);
                params22.put("game_name", spMotor.gameName);
                params22.put("total", "" + spMotor.total);
                params22.put("types", spMotor.types);
                params22.put("phone_number", spMotor.preferences.getString("mobile", null));
                // Second join, sent as session. timing below is added only when non-empty.
                StringBuilder builder12 = new StringBuilder();
                if (sessionValue7.length > 0) {
                    builder12.append(sessionValue7[0]);

                    for (int i = 1; i < sessionValue7.length; i++) {
                        builder12.append(",").append(sessionValue7[i]);
                    }
                }
                params22.put("session", builder12.toString());
                if (!spMotor.timing.isEmpty()){
                    params22.put("timing",spMotor.timing);
                }
                Log.e("params", params22.toString());
                return params22;
            case 22:
                Splash splash = (Splash) source;
                Map<String, String> params23 = new HashMap<>();
                // Posting parameters to work url
                params23.put("phone_number", splash.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", ""));
                Log.e("TAG", "getParams: " + params23);
                return params23;
            case 23:
                Map<String, String> params24 = new HashMap<>();
                // The body for kind 23 is just the game name held in source.
                params24.put("game_name", ((String) source));
                return params24;
            case 24:
                StarlineMarkets starlineMarkets = (StarlineMarkets) source;
                Map<String, String> params25 = new HashMap<>();
                params25.put("mobile", starlineMarkets.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                params25.put("session", starlineMarkets.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
                return params25;
            case 25:
                StarlineTimings starlineTimings = (StarlineTimings) source;
                Map<String, String> params26 = new HashMap<>();
                params26.put("mobile", starlineTimings.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                params26.put("session", starlineTimings.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
                // market is always the literal "Star line" for the timings request.
                params26.put("market", "Star line");
                return params26;
            case 26:
                TransactionHistory history = ((TransactionHistory) source);
                Map<String, String> params27 = new HashMap<>();

                // Posting parameters to work url
                params27.put("phone_number", history.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));

                // Same API 26 guard and default range as kind 14, but with no picked-date
                // override: this kind always queries the range ending today.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDate endDate = LocalDate.now();
                    LocalDate startDate = DateUtils.rangeStart(endDate);
                    DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
                    String startText = startDate.format(formatter);
                    String endText = endDate.format(formatter);
                    params27.put("date1", startText);
                    params27.put("date2", endText);
                }
                return params27;
            case 27:
                TransferCoin transferCoin = (TransferCoin) source;
                // Posting parameters to work url
                HashMap<String, String> params28 = new HashMap<>();
                // The stored mobile goes under user. The mobile key here carries the number typed
                // into mobileInput, which is a different value.
                params28.put("user", transferCoin.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
                params28.put("session", transferCoin.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
                // amount, mobile and password are all read from the screen's inputs at send time.
                UiHelpers.putInputText(transferCoin. amountInput, params28, "amount");
                UiHelpers.putInputText(transferCoin. mobileInput, params28, "mobile");
                UiHelpers.putInputText(transferCoin. passwordInput, params28, "password");
                return params28;
            // Reached for kind 28 and for any kind not listed above, so such a kind must carry a
            // WinningHistory source or the cast fails.
            default:
                WinningHistory winningHistory = ((WinningHistory) source);
                Map<String, String> params29 = new HashMap<>();

                // Posting parameters to work url
                params29.put("phone_number", winningHistory.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));

                // Adds the same default date range as kind 26 on API 26 and above. Older devices
                // send phone_number only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDate endDate = LocalDate.now();
                    LocalDate startDate = DateUtils.rangeStart(endDate);
                    DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
                    String startText = startDate.format(formatter);
                    String endText = endDate.format(formatter);
                    params29.put("date1", startText);
                    params29.put("date2", endText);
                }
                return params29;
        }
    }
}
