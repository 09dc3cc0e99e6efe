package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.SecureRandom;
import java.util.Random;

import app.listeners.LoginCallback;
import app.listeners.LoginClickListener;
import dialogs.LoadingDialog;

/**
 * Phone and password login. LoginClickListener sends the request (ApiRequest kind 9); the reply goes
 * to ResponseDispatcher(14), a network error to LoginCallback.
 */
public class Login extends AppCompatActivity {
    public EditText mobileInput;
    public EditText passwordInput;
    public String loginUrl;
    public String sessionToken = "";
    public String fcmToken = "";
    public String userName;
    // LoginCallback dismisses loadingDialog on an error, ResponseDispatcher(14) dismisses loader on a reply.
    public LoadingDialog loadingDialog;
    public LoadingDialog loader;

    /**
     * Wraps the base context in the stored language before any resource is read.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up before FirebaseMessaging.getInstance below, which needs a default FirebaseApp.
        FirebaseApp.initializeApp(this);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        // A fixed host plus the login endpoint from the string resource.
        loginUrl = "https://api.example/application_api/" + getString(R.string.URL_LOGIN);

        // A random 30-character session token, made as SignUp makes its own.
        Random random = new SecureRandom();
        StringBuilder tokenBuilder = new StringBuilder(30);
        // 36 symbols, the digits and lowercase letters. SecureRandom picks each of the 30 places
        // uniformly, about 155 bits in all.
        String chars = "0123456789qwertyuiopasdfghjklzxcvbnm";
        for (int i = 0; i < 30; i++) {
            tokenBuilder.append(chars.charAt(random.nextInt(chars.length())));
        }
        sessionToken = tokenBuilder.toString();

        // The FCM token reaches LoginCallback through this task.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new LoginCallback(this));

        // LoginClickListener mode 0 is the link, 1 is sign-up, and 2 sends the login.
        findViewById(R.id.link).setOnClickListener(new LoginClickListener(this, 0));
        findViewById(R.id.signup).setOnClickListener(new LoginClickListener(this, 1));
        findViewById(R.id.submit).setOnClickListener(new LoginClickListener(this, 2));
        // Forgot password: nothing else in the app opens ForgotPassword.
        findViewById(R.id.forgot).setOnClickListener(view -> startActivity(new Intent(this, ForgotPassword.class)));
    }
}
