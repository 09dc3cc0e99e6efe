/*
 * Shows the registration form with the phone number from the "phone" extra filled in. onCreate
 * initializes Firebase, asks for notification permission on Android 13 and later, and applies the
 * saved language. It then builds the register URL, puts a random 30-character token in randomToken
 * and starts an FCM token fetch that reports to SignUpFcmListener. sendSignUpRequest shows a
 * loading dialog and queues one ApiRequest. This class does not call it itself. fcmToken starts as
 * "" and nothing in this class assigns it.
 */
package com.cybevex.matka.Activity;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import com.google.android.gms.tasks.Task;

import callbacks.FailureListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.cybevex.matka.LocaleHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cybevex.matka.R;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.dispatch.DispatchCallbacks;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;
import java.util.Random;

import app.listeners.SignUpClickListener;
import app.listeners.SignUpFcmListener;
import listeners.ApiRequest;

import session.SessionStore;

import dialogs.LoadingDialog;

public class SignUp extends AppCompatActivity {

    public Button signUpButton;
    public EditText nameInput, phoneInput, passwordInput,pinInput;
    public String registerUrl;
    public String fcmToken = "";
    public LoadingDialog loadingDialog;
    public ActivityResultLauncher<Intent> permissionLauncher;
    public String randomToken = "";

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializing the default Firebase app here comes before FirebaseMessaging.getInstance
        // further down, which needs it.
        com.google.firebase.FirebaseApp.initializeApp(this);
        setContentView(R.layout.activity_register);

        phoneInput =  findViewById(R.id.mobile);
        nameInput = findViewById(R.id.name);
        // The email input is kept only in a local, not a field, so code that holds this activity
        // cannot reach it.
        EditText emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        pinInput = findViewById(R.id.pin);
        signUpButton = findViewById(R.id.submit);

        // Set up login redirect listener
        findViewById(R.id.loginRedirect).setOnClickListener(new SignUpClickListener(this, 1));

        // Register for permission request callback
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new FailureListener(17, this)
        );

        // Retrieve phone number from previous activity intent
        String phone= getIntent().getStringExtra("phone");
        // If the extra is absent, getStringExtra returns null and setText(null) leaves the input
        // empty.
        phoneInput.setText(phone);

        // Android 13+ notification permission check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only API 33 and later treat POST_NOTIFICATIONS as a runtime permission. On older
            // versions the block is skipped. The request code 1001 tags the permission result.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
            }
        }

        // Apply the stored language
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);

        // Register URL from strings.xml resource
        registerUrl = "https://api.example/application_api/" + getString(R.string.URL_REGISTER);

        // Generate a random 30-character alphanumeric token
        Random random = new SecureRandom();
        // The capacity matches the 30 characters appended below.
        StringBuilder tokenBuilder = new StringBuilder(30);

        for (int i = 0; i < 30; i++) {
            // The pool has 36 characters, the ten digits and 26 lowercase letters. Each of the 30
            // positions is drawn with nextInt(36) from SecureRandom, which gives about 30 × 5.17 ≈
            // 155 bits.
            String chars = "0123456789qwertyuiopasdfghjklzxcvbnm";
            tokenBuilder.append(chars.charAt(random.nextInt(chars.length())));
        }
        randomToken = tokenBuilder.toString();

        // Retrieve Firebase FCM device token
        com.google.firebase.messaging.FirebaseMessaging firebaseMessaging =
                com.google.firebase.messaging.FirebaseMessaging.getInstance();

        // getToken finishes asynchronously, and the listener added below runs once the task
        // completes.
        Task task = firebaseMessaging.getToken();

        // Create callback for FCM token retrieval
        SignUpFcmListener signUpFcmListener = new SignUpFcmListener(this);
        task.addOnCompleteListener(signUpFcmListener);

        // Signup button click listener
        signUpButton.setOnClickListener(new SignUpClickListener(this, 0));
    }

    public final void sendSignUpRequest(){
        loadingDialog = new LoadingDialog(21, this);
        loadingDialog.show();

        RequestQueue requestQueue = MyApplication.queue(getApplicationContext());

        // DispatchCallbacks mode 25 takes the first handler slot and a new SignUpFcmListener the
        // second. The same listener class therefore serves both the FCM task and this request.
        ApiRequest registerRequest = new ApiRequest(
                this,
                registerUrl,
                new DispatchCallbacks(25, this),
                new SignUpFcmListener(this),
                16
        );
        // This uses the same retry policy as the history request: an initial timeout of 0 with
        // Volley's default retries and backoff.
        registerRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(registerRequest);
    }

}
