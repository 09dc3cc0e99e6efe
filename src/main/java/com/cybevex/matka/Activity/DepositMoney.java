package com.cybevex.matka.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import builder.PaymentBuilder;

import checkout.UpiPayment;

import kotlin.jvm.internal.Intrinsics;

import com.cybevex.matka.LocaleHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.cybevex.matka.R;
import com.cybevex.matka.easyupipayment.ui.PaymentUiActivity;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

import java.security.SecureRandom;
import java.util.Random;

import app.dispatch.DispatchCallbacks;
import app.listeners.DepositClickListener;
import app.listeners.DepositMoneyAmountListener;
import app.listeners.DepositMoneyErrorListener;
import app.listeners.DepositParamsRequest;

import com.android.volley.RequestQueue;

import player.VideoCueListener;


import com.android.volley.DefaultRetryPolicy;

import session.SessionStore;

import androidx.core.text.HtmlCompat;

import upi.PaymentApp;
import upi.PaymentDetails;

public class DepositMoney extends AppCompatActivity implements upi.PaymentStatusListener {
    public static final int defaultValue = 0;
    /**
     * Endpoint for the request queued by requestPaymentOrder.
     */
    public final String paymentUrl = "https://server.example/application_api/upi_payment.php";
    public EditText amountInput;
    public View quickAmountOne;
    public View quickAmountTwo;
    public View quickAmountThree;
    public TextView minDepositText;
    public TextView maxDepositText;
    public TextView walletText;
    public TextView quickPickFirst;
    public TextView quickPickSecond;
    public TextView quickPickThird;
    public TextView quickPickFourth;
    public TextView quickPickFifth;
    public TextView quickPickSixth;
    public TextView quickPickSeventh;
    public TextView quickPickEighth;
    public View gpayOption;
    public View paytmOption;
    public View phonePeOption;
    public RadioButton phonePeRadio;
    public RadioButton gpayRadio;
    public RadioButton paytmRadio;
    public TextView depositMessage;
    public LoadingDialog loadingHelper;
    /**
     * Null until requestPaymentOrder runs; each call replaces it with a new value.
     */
    public String referenceId;

    static {
        new SecureRandom();
    }

    /**
     * Shows a loading dialog, stores a new reference id on the given activity, then queues a
     * DepositParamsRequest that carries the amount to paymentUrl.
     */
    public static void requestPaymentOrder(DepositMoney activity, String amount) {
        (activity.loadingHelper = new LoadingDialog(21, activity)).show();
        StringBuilder referenceBuilder = new StringBuilder();
        Random random = new SecureRandom();
        // 26 upper-case letters, 26 lower-case letters and 10 digits make 62 characters, so
        // nextInt(62) yields indices 0 to 61 and reaches each character with equal chance. Sixteen
        // draws give 62^16, about 4.8e28, possible ids. Changing the charset requires changing the
        // bound to match.
        String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < 16; i++) {
            referenceBuilder.append(charset.charAt(random.nextInt(62)));
        }
        activity.referenceId = referenceBuilder.toString();
        RequestQueue requestQueue = MyApplication.queue(activity.getApplicationContext());
        // A second LoadingDialog, built with the amount, is the Volley success listener; the error
        // listener is DepositMoneyErrorListener with 0.
        LoadingDialog responseListener = new LoadingDialog(activity, amount, 12, false);
        DepositMoneyErrorListener errorListener = new DepositMoneyErrorListener(activity, 0);
        String url = activity.paymentUrl;
        DepositParamsRequest request = new DepositParamsRequest(activity, url, responseListener, errorListener, amount);
        // Initial timeout of 0 ms, with Volley's default retry count and backoff multiplier, as in
        // the other requests here.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.getLanguage(base)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_deposit_money);
        
        // Get video ID from preferences
        String videoId = getSharedPreferences("matka", 0).getString("how_to_play_url", "WaTcCww_kVc");
        Log.e("id", videoId);
        
        // Setup YouTube player
        YouTubePlayerView youtubePlayer = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        // Registering the player as a lifecycle observer lets it follow the activity's lifecycle
        // without manual release calls.
        getLifecycle().addObserver(youtubePlayer);
        String finalVideoId = videoId;
        VideoCueListener cueListener = new VideoCueListener(2, finalVideoId);
        youtubePlayer.addYouTubePlayerListener(cueListener);
        
        // Initialize views
        amountInput = (EditText) findViewById(R.id.editTextTextMultiLine);
        quickAmountOne = findViewById(R.id.clickfive);
        quickAmountTwo = findViewById(R.id.clicteen);
        quickAmountThree = findViewById(R.id.clicttwenty);
        minDepositText = (TextView) findViewById(R.id.min_deposit1);
        maxDepositText = (TextView) findViewById(R.id.max_deposit1);
        walletText = (TextView) findViewById(R.id.amountt);
        findViewById(R.id.back).setOnClickListener(new DepositClickListener(this, 0));
        // Initialize quick pick amounts
        quickPickFirst = (TextView) findViewById(R.id.hundred);
        quickPickSecond = (TextView) findViewById(R.id.hundredfifty);
        quickPickThird = (TextView) findViewById(R.id.fivehyndred);
        quickPickFourth = (TextView) findViewById(R.id.thousand);
        quickPickFifth = (TextView) findViewById(R.id.fivethousand);
        quickPickSixth = (TextView) findViewById(R.id.tenthousand);
        quickPickSeventh = (TextView) findViewById(R.id.foothousand);
        quickPickEighth = (TextView) findViewById(R.id.twofifthyfourhousand);
        depositMessage = (TextView) findViewById(R.id.deposit_msgg);
        // Each quick-pick text gets DepositMoneyAmountListener with its own code. The codes do not
        // follow the field order (the last one uses 0), so match codes, not positions, when
        // editing.
        quickPickFirst.setOnClickListener(new DepositMoneyAmountListener(this, 3));
        quickPickSecond.setOnClickListener(new DepositMoneyAmountListener(this, 6));
        quickPickThird.setOnClickListener(new DepositMoneyAmountListener(this, 7));
        quickPickFourth.setOnClickListener(new DepositMoneyAmountListener(this, 8));
        quickPickFifth.setOnClickListener(new DepositMoneyAmountListener(this, 9));
        quickPickSixth.setOnClickListener(new DepositMoneyAmountListener(this, 10));
        quickPickSeventh.setOnClickListener(new DepositMoneyAmountListener(this, 11));
        quickPickEighth.setOnClickListener(new DepositMoneyAmountListener(this, 0));

        // Initialize payment method views
        gpayOption = findViewById(R.id.gpay_check);
        paytmOption = findViewById(R.id.paytm_check);
        phonePeOption = findViewById(R.id.phonepe_check);
        phonePeRadio = (RadioButton) findViewById(R.id.phonepe_checked);
        gpayRadio = (RadioButton) findViewById(R.id.gpay_checked);
        paytmRadio = (RadioButton) findViewById(R.id.paytm_checked);
        // PhonePe starts checked, so one radio button is selected even if the user never taps any.
        phonePeRadio.setChecked(true);
        phonePeRadio.setOnClickListener(new DepositMoneyAmountListener(this, 1));
        gpayRadio.setOnClickListener(new DepositMoneyAmountListener(this, 2));
        paytmRadio.setOnClickListener(new DepositMoneyAmountListener(this, 4));
        // All three option containers share code 5, unlike their radio buttons, which use 1, 2 and
        // 4.
        gpayOption.setOnClickListener(new DepositMoneyAmountListener(this, 5));
        paytmOption.setOnClickListener(new DepositMoneyAmountListener(this, 5));
        phonePeOption.setOnClickListener(new DepositMoneyAmountListener(this, 5));    
        // Display deposit message
        if (!getSharedPreferences("matka", 0).getString("deposit_msg", "").equals("")) {
            // From API 24 (N), the legacy-mode HtmlCompat call is used; older versions use the
            // one-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                depositMessage.setText(HtmlCompat.fromHtml(getSharedPreferences("matka", 0).getString("deposit_msg", ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                depositMessage.setText(Html.fromHtml(getSharedPreferences("matka", 0).getString("deposit_msg", "")));
            }
            depositMessage.setVisibility(0);
        } else {
            depositMessage.setVisibility(8);
        }
        // Display share message
        TextView shareMessageText = (TextView) findViewById(R.id.share_msg);
        SharedPreferences preferences = getSharedPreferences("matka", 0);
        // Falls back to "No message" when share_message is missing.
        shareMessageText.setText(preferences.getString("share_message", "No message"));
        // Load language
        String currentLanguage = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), currentLanguage);
        Log.i("Loginlanguage", currentLanguage);
        // Display wallet balance
        TextView walletAmountText = (TextView) findViewById(R.id.rooooo);
        walletAmountText.setText(getSharedPreferences("matka", 0).getString("wallet", "0"));
        getString(R.string.deposit_note);
        findViewById(R.id.backArrow).setOnClickListener(new DepositClickListener(this, 1));
        amountInput = (EditText) findViewById(R.id.editTextTextMultiLine);
        findViewById(R.id.scrollLayout).setOnClickListener(new DepositClickListener(this, 2));
        // Setup quick amount buttons
        quickAmountOne.setOnClickListener(new DepositClickListener(this, 3));
        quickAmountTwo.setOnClickListener(new DepositClickListener(this, 4));
        quickAmountThree.setOnClickListener(new DepositClickListener(this, 5));
        
        // Display deposit limits
        minDepositText.setText("Min Deposit : " + getSharedPreferences("matka", 0).getString("min_deposite", "10"));
        maxDepositText.setText("Max Deposit : " + getSharedPreferences("matka", 0).getString("max_deposite", "10"));
        
        // Display wallet balance with rupee symbol
        walletText.setText("₹ " + getSharedPreferences("matka", 0).getString("wallet", "0"));
    }

    /**
     * Returns nothing; the outcome arrives later through onTransactionCompleted. gateway must be
     * non-null, since switching on a null String throws NullPointerException.
     */
    public final void launchUpiApp(String amount, String payeeName, String gateway) {
        PaymentApp paymentApp = PaymentApp.ALL;
        Log.d("printa", amount);
        String vpaId;
        String paymentType;
        
        // All three known gateways read the same upi_payment_id; they differ only in the
        // description passed on as paymentType.
        switch (gateway) {
            case "phonepe":
                vpaId = getSharedPreferences("matka", 0).getString("upi_payment_id", null);
                getSharedPreferences("matka", 0).getString("merchant_2", null);
                paymentType = "PHONE_PE";
                break;
            case "gpay":
                vpaId = getSharedPreferences("matka", 0).getString("upi_payment_id", null);
                getSharedPreferences("matka", 0).getString("merchant_3", null);
                paymentType = "GOOGLE_PAY";
                break;
            case "paytm":
                vpaId = getSharedPreferences("matka", 0).getString("upi_payment_id", null);
                getSharedPreferences("matka", 0).getString("merchant", null);
                paymentType = "PAYTM";
                break;
            // Any other value shows a toast and still continues, with an empty VPA and the
            // description "add fund".
            default:
                Toast.makeText(this, "We are unable to proceed your request, Please select any other gateway option if avaialble", Toast.LENGTH_SHORT).show();
                vpaId = "";
                paymentType = "add fund";
                break;
        }
        
        // Both parts use the current time in milliseconds. At 123 ms this gives "TID123" and a
        // reference like "TID123_123", or "TID123_124" if the clock ticks between the two calls.
        String transactionId = "TID" + System.currentTimeMillis();
        String reference = transactionId + "_" + System.currentTimeMillis();
        Log.d("sxadsdas", vpaId);
        Log.d("sxadsdas", payeeName);
        Log.d("sxadsdas", transactionId);
        Log.d("sxadsdas", reference);
        Log.d("sxadsdas", "payeeMerchantCode");
        Log.d("sxadsdas", paymentType);
        Log.d("sxadsdas", amount);
        
        // Create UPI payment request
        PaymentBuilder upiRequest = new PaymentBuilder();
        upiRequest.activity = this;
        upiRequest.paymentApp = paymentApp;
        upiRequest.paymentApp = paymentApp;
        // If upi_payment_id is missing, vpaId is null and checkNotNull throws NullPointerException
        // here, before the try block, so that case never reaches the toast below.
        Intrinsics.checkNotNull(vpaId, "vpa");
        upiRequest.payeeVpa = vpaId;
        Intrinsics.checkNotNull(payeeName, "name");
        upiRequest.payeeName = payeeName;
        Intrinsics.checkNotNull(transactionId, "id");
        upiRequest.transactionId = transactionId;
        Intrinsics.checkNotNull(reference, "refId");
        upiRequest.transactionRefId = reference;
        // The merchant code is always sent empty.
        upiRequest.payeeMerchantCode = "";
        upiRequest.description = paymentType;
        Intrinsics.checkNotNull(amount, "amount");
        upiRequest.amount = amount;
        
        try {
            // Any exception from building or launching lands in the catch and is reported to the
            // user as no UPI app found.
            UpiPayment payment = upiRequest.build();
            // This stores the activity in a static field for the payment's result, until
            // onDestroy releases it.
            LocaleHelper.paymentListener = this;
            Activity activity = (DepositMoney) payment.activity;
            // The payment details travel to PaymentUiActivity as the "payment" extra.
            Intent intent = new Intent(activity, PaymentUiActivity.class);
            intent.putExtra("payment", (PaymentDetails) payment.details);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "No UPI app found..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces whatever the user has typed in the amount field.
     */
    public final void setAmountText(String amount) {
        this.amountInput.setText(amount);
    }

    /**
     * The payment screen's result (through the slot LocaleHelper.paymentListener). A payment that went through is sent to
     * add_amount_razor.php (DispatchCallbacks 15 shows the reply); one that did not is not credited.
     */
    @Override
    public final void onTransactionCompleted(boolean success, PaymentDetails details) {
        // A failed payment only shows a toast; no dialog is opened and nothing is queued.
        if (!success) {
            Toast.makeText(this, "Something isn't right", Toast.LENGTH_SHORT).show();
            return;
        }
        (loadingHelper = new LoadingDialog(21, this)).show();
        listeners.ApiRequest request = new listeners.ApiRequest(this, new DispatchCallbacks(15, this), new DepositMoneyErrorListener(this, 1));
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.queue(getApplicationContext()).add(request);
    }

    @Override
    public final void onDestroy() {
        // The slot is cleared only when it still points here, so a newer DepositMoney that has
        // registered itself meanwhile keeps its registration. Clearing also stops the static field
        // from holding a destroyed activity.
        if (LocaleHelper.paymentListener == this) LocaleHelper.paymentListener = null;
        super.onDestroy();
    }
}
