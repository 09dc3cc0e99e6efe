/*
 * Handles the Login screen's buttons, with the action chosen at construction. Action 0 opens the
 * address from ConfigUrls in a viewer app and action 1 starts SignUp. Any other action checks both
 * inputs, saves the session token, shows a loading dialog and queues the login request.
 * ResponseDispatcher code 14 takes the response and LoginCallback takes a network failure.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import config.ConfigUrls;
import dialogs.LoadingDialog;
import app.dispatch.ResponseDispatcher;
import listeners.ApiRequest;
import utils.ViewUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Activity.Login;
import com.cybevex.matka.Activity.SignUp;

public final class LoginClickListener implements View.OnClickListener {
    public final Login host;
    public final int action;

    public LoginClickListener(Login login, int action) {
        this.action= action;
        this.host= login;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // startActivity throws ActivityNotFoundException if no installed app can view this
                // address, and it is not caught here.
                Uri uri = Uri.parse(ConfigUrls.getUrl(host.getApplicationContext()));
                host.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            case 1:
                host.startActivity(new Intent(host, SignUp.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                Login login = host;
                // Mobile is checked before password, so only the first empty field gets an error
                // and nothing is sent.
                if (ViewUtils.isEmpty(login.mobileInput)){
                    login.mobileInput.setError("Enter mobile number");
                    return;
                }
                if (ViewUtils.isEmpty(login.passwordInput)){
                    login.passwordInput.setError("Enter password");
                    return;
                }
                // apply writes to disk in the background, but the in-memory "matka" preferences
                // hold the new session at once, before the request is built.
                SharedPreferences.Editor editor = login.getSharedPreferences("matka", Context.MODE_PRIVATE).edit();
                editor.putString("session", login.sessionToken).apply();

                LoadingDialog loadingDialog = new LoadingDialog(21, login);
                // Both loadingDialog and loader point to the same dialog; LoginCallback dismisses
                // it through loadingDialog on error.
                login.loadingDialog = login.loader = loadingDialog;
                loadingDialog.show();
                RequestQueue requestQueue = MyApplication.queue(login.getApplicationContext());
                String url = login.loginUrl;
                ResponseDispatcher successListener = new ResponseDispatcher(14, login);
                LoginCallback callback = new LoginCallback(login);
                StringRequest request = new ApiRequest(login, url, successListener, callback, 9);
                // A timeout of 0 is set with the default retry count and backoff, the same policy
                // the other submit buttons use.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
        }
    }
}
