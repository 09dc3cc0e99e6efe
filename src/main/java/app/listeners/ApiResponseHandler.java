/*
 * Handles the Volley string responses and errors for MainActivity's requests, and the kind field
 * picks the branch. Kind 0 stores the user's profile in the activity's preferences and updates the
 * wallet and header text. Kind 2 stores app settings, sets activity.playEnabled from the status
 * and shows or hides panels to match. Every other kind parses the market list into parallel lists
 * for a MarketAdapter, then fills the starline names and image slider, stops the refresh spinner
 * and reveals the list. The market branch reads playEnabled when it builds the adapter, so the
 * list uses whatever value the latest kind 2 response left there.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.MarketAdapter;
import models.ReferItem;

// One callback class shared by several requests of MainActivity; kind selects which one is handled.
public final class ApiResponseHandler implements ResponseListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Picks the branch in both callbacks: onResponse handles 0 and 2 on their own and treats every
     * other value as the market list, while onErrorResponse gives each kind the same treatment.
     */
    public final int kind;
    public final MainActivity activity;

    /**
     * Only stores the kind and the activity, so one instance can serve as both a request listener
     * and the SwipeRefreshLayout listener.
     */
    public ApiResponseHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Cases 1, 3 and default all do the same thing: print the stack trace and show one toast.
     * Nothing is retried and no view is changed.
     */
    @Override public void onErrorResponse(VolleyError error) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 1:
                MainActivity a = activity;
                int defaultState = a.DEFAULT_STATE;

                error.printStackTrace();
                // The same message is shown whatever the cause, whether a timeout, a server error
                // or a dropped connection.
                Toast.makeText(a,"Check your internet connection",Toast.LENGTH_SHORT).show();
                return;
            case 3:
                MainActivity a1 = activity;
                int defaultState1 = a1.DEFAULT_STATE;

                error.printStackTrace();
                Toast.makeText(a1,"Check your internet connection",Toast.LENGTH_SHORT).show();
                return;
            default:
                MainActivity a2 = activity;
                int defaultState2 = a2.DEFAULT_STATE;

                error.printStackTrace();
                Toast.makeText(a2,"Check your internet connection",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each branch parses the body as a JSONObject first. In cases 0 and 2 the editor's apply comes
     * after every getString, so a missing required field throws before anything is saved and
     * leaves the stored values as they were.
     */
    @Override public void onResponse(String response) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                MainActivity a = activity;
                int defaultState = a.DEFAULT_STATE;

                try {
                    JSONObject json = new JSONObject(response);
                    // Only the string "1" counts as success; any other value skips the whole block
                    // with no toast.
                    if(json.getString("success").equals("1")){
                        SharedPreferences.Editor prefsEditor = a.prefs.edit();
                        JSONObject data = json.getJSONObject("data");
                        String mobile = data.getString("phone_number");
                        String status = data.getString("status");
                        String name = data.getString("name");
                        String email = data.getString("email");
                        String wallet = data.getString("wallet");
                        String phonepay = data.getString("phonepay");
                        String googlepay = data.getString("googlepay");
                        String paytm = data.getString("paytm");
                        String holdername = data.getString("holdername");
                        String accountnumber = data.getString("accountnumber");
                        String ifsc = data.getString("ifsc");
                        String bankname = data.getString("bankname");
                        // bankaddress is the only profile field that may be missing, and it
                        // defaults to an empty string. Every other field here uses getString and
                        // is required.
                        String bankaddress = data.optString("bankaddress","");
                        prefsEditor.putString("phone_number",mobile);
                        prefsEditor.putString("status",status);
                        prefsEditor.putString("name",name);
                        prefsEditor.putString("email",email);
                        prefsEditor.putString("wallet",wallet);
                        prefsEditor.putString("phonepay",phonepay);
                        prefsEditor.putString("googlepay",googlepay);
                        prefsEditor.putString("paytm",paytm);
                        prefsEditor.putString("holdername",holdername);
                        prefsEditor.putString("accountnumber",accountnumber);
                        prefsEditor.putString("ifsc",ifsc);
                        prefsEditor.putString("bankname",bankname);
                        prefsEditor.putString("bankaddress",bankaddress);
                        // The referral code that Earn shows and shares.
                        prefsEditor.putString("code",data.optString("code",""));
                        // apply writes to disk in the background, but later reads through the same
                        // SharedPreferences see the new values at once.
                        prefsEditor.apply();
                        // The views are updated only after the values are saved and only on
                        // success, so a failed parse leaves the old text on screen.
                        TextView walletText = a.walletText;
                        walletText.setText(wallet);
                        TextView nameText = a.nameText;
                        nameText.setText(wallet);
                        TextView headerText = a.headerText;
                        headerText.setText(name);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(a,"Something wrong!", 0).show();
                }
                return;
            case 2:
                MainActivity a1 = activity;
                int defaultState1 = a1.DEFAULT_STATE;

                try {
                    JSONObject json = new JSONObject(response);
                    if(json.getString("success").equals("1")){
                        SharedPreferences.Editor prefsEditor = a1.prefs.edit();
                        JSONObject data = json.getJSONObject("data");
                        String mobile = data.getString("phone_number");
                        String wallet = data.getString("wallet");
                        String status = data.getString("status");
                        // playEnabled becomes true only when status is exactly "1". It drives the
                        // four panel visibilities and the ticker text below, and the market branch
                        // copies it into its adapter.
                        a1.playEnabled = "1".equals(status);
                        String start_time = data.getString("start_time");
                        String admin_mobile = data.getString("admin_mobile");
                        String admin_wp = data.getString("admin_wp");
                        String admin_email = data.getString("admin_email");
                        String upi_name = data.getString("upi_name");
                        String upi_payment_id = data.getString("upi_payment_id");
                        String upi_phone = data.getString("upi_phone");
                        String upi_google = data.getString("upi_google");
                        String alert_message = data.getString("alert_message");
                        String how_to_play = data.getString("how_to_play");
                        String how_to_play_url = data.getString("how_to_play_url");
                        String m_pin = data.getString("m_pin");
                        String min_limit = data.getString("min_limit");
                        String max_limit = data.getString("max_limit");
                        String share_url = data.getString("share_url");
                        String share_message = data.getString("share_message");
                        String min_withdraw = data.getString("min_withdraw");
                        String max_withdraw = data.getString("max_withdraw");
                        String min_deposite = data.getString("min_deposite");
                        String max_deposite = data.getString("max_deposite");
                        // This branch saves the phone number under "mobile", while kind 0 saves it
                        // under "phone_number". Both branches write "wallet" and "status", so
                        // whichever response applies last decides those values.
                        prefsEditor.putString("mobile",mobile);
                        prefsEditor.putString("wallet",wallet);
                        prefsEditor.putString("status",status);
                        prefsEditor.putString("start_time",start_time);
                        prefsEditor.putString("admin_mobile",admin_mobile);
                        // The admin WhatsApp value is saved under the key "whatsapp", not under
                        // its JSON field name.
                        prefsEditor.putString("whatsapp",admin_wp);
                        prefsEditor.putString("admin_email",admin_email);
                        prefsEditor.putString("upi_name",upi_name);
                        prefsEditor.putString("upi_payment_id",upi_payment_id);
                        prefsEditor.putString("upi_phone",upi_phone);
                        prefsEditor.putString("upi_google",upi_google);
                        prefsEditor.putString("alert_message",alert_message);
                        prefsEditor.putString("how_to_play",how_to_play);
                        prefsEditor.putString("how_to_play_url",how_to_play_url);
                        prefsEditor.putString("m_pin",m_pin);
                        prefsEditor.putString("min_limit",min_limit);
                        prefsEditor.putString("max_limit",max_limit);
                        prefsEditor.putString("share_url",share_url);
                        prefsEditor.putString("share_message",share_message);
                        prefsEditor.putString("min_withdraw",min_withdraw);
                        prefsEditor.putString("max_withdraw",max_withdraw);
                        prefsEditor.putString("min_deposite",min_deposite);
                        prefsEditor.putString("max_deposite",max_deposite);
                        prefsEditor.apply();
                        // All four panels follow the one playEnabled flag: VISIBLE when it is true
                        // and GONE otherwise. If findViewById returns null, the call throws and
                        // the catch below shows the generic toast.
                        View sharePanel = a1.findViewById(R.id.sharePanel);
                        sharePanel.setVisibility(a1.playEnabled ? View.VISIBLE : View.GONE);
                        View tickerLayout = a1.findViewById(R.id.tickerLayout);
                        tickerLayout.setVisibility(a1.playEnabled ? View.VISIBLE : View.GONE);
                        View webLayout = a1.findViewById(R.id.webLayout);
                        webLayout.setVisibility(a1.playEnabled ? View.VISIBLE : View.GONE);
                        View rateLayout = a1.findViewById(R.id.rateLayout);
                        rateLayout.setVisibility(a1.playEnabled ? View.VISIBLE : View.GONE);
                        TextView titleText = a1.titleText;
                        titleText.setText(admin_wp);
                        TextView tickerText = a1.tickerText;
                        // The ticker text is chosen by the same flag, with one message for when
                        // play is enabled and another for when it is not.
                        tickerText.setText(a1.playEnabled ? "India's Most Trusted & Loved – Welcome to " + a1.getString(R.string.app_name) + " Online Matka App ...!!  भारत का भरोसेमंद बेस्ट मटका ऐप...!!" : "This app is for entertainment and educational purposes only. No real money is involved.");
                        View adminWpLayout = a1.adminWpLayout;
                        // A new listener is set on each successful response, so a click uses the
                        // admin_wp value from the latest settings.
                        adminWpLayout.setOnClickListener(new ActionClickListener(admin_wp, a1, 0));
                        TextView walletText = a1.walletText;
                        walletText.setText(wallet);
                        TextView nameText = a1.nameText;
                        nameText.setText(wallet);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(a1,"Something wrong!", 0).show();
                }
                return;
            default:
                MainActivity a2 = activity;
                int defaultState2 = a2.DEFAULT_STATE;
                // json is declared outside the try because the second try block after it reads the
                // same parsed object.
                JSONObject json;
                ArrayList results;
                try {
                    json = new JSONObject(response);
                    // If the "nosession" key is present, whatever its value, the method returns
                    // before it marks verification or touches the list. The screen stays as it
                    // was.
                    if(json.has("nosession")){
                        Toast.makeText(a2.getApplicationContext(),"You are not authorized to use this, please login again",Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        SharedPreferences.Editor prefsEditor2 = a2.prefs.edit();
                        // "verify" is set to "1" only when the server answered without a
                        // "nosession" key.
                        prefsEditor2.putString("verify", "1").apply();
                        JSONArray markets = json.getJSONArray("result");
                        // These six lists are parallel: index j holds the same market in each, and
                        // the adapter relies on that pairing.
                        ArrayList closeTimes = new ArrayList();
                        ArrayList openTimes = new ArrayList();
                        ArrayList gameNames = new ArrayList();
                        ArrayList closeRunning = new ArrayList();
                         results = new ArrayList();
                        ArrayList openRunning = new ArrayList();
                        int len2 = markets.length();
                        for (int j = 0; j < len2; j++) {
                            JSONObject market = markets.getJSONObject(j);
                            String open_time = market.getString("open_time");
                            String close_time = market.getString("close_time");
                            // The state is "1" while isTimeNotPassed holds for that time and "0"
                            // once it does not. A market whose close_time has not yet passed has
                            // closeState "1".
                            String closeState = a2.isTimeNotPassed(close_time) ? "1" : "0";
                            String openState = a2.isTimeNotPassed(open_time) ? "1" : "0";
                            openTimes.add(open_time);
                            closeTimes.add(close_time);
                            gameNames.add(market.getString("games_name"));
                            // The result string joins the open and close parts. For example,
                            // open_pana "123", open_digit "6", close_digit "4" and close_pana
                            // "220" give "123-6" + "4-220", which is "123-64-220".
                            String openResult = market.getString("open_pana") + "-" + market.getString("open_digit");
                            String closeResult = market.getString("close_digit") + "-" + market.getString("close_pana");
                            results.add(openResult + closeResult);
                            closeRunning.add(closeState);
                            openRunning.add(openState);
                        }
                        // The whole response body is logged at error level under the tag
                        // "Markets".
                        Log.e("Markets", response);

                        // Each response builds a new adapter and replaces the old one, so the list
                        // never mixes data from two responses.
                        MarketAdapter adapter = new MarketAdapter();
                        adapter.activity = a2;
                        adapter.gameNames = gameNames;
                        adapter.results = results;
                        adapter.closeRunning = closeRunning;
                        adapter.openTimes = openTimes;
                        adapter.closeTimes = closeTimes;
                        adapter.openRunning = openRunning;
                        adapter.playEnabled = a2.playEnabled;
                        RecyclerView recyclerView = a2.gameRecycler;
                        // A span count of 1 makes the grid a single column.
                        recyclerView.setLayoutManager(new GridLayoutManager(a2, 1));
                        RecyclerView recyclerView2 = a2.gameRecycler;
                        recyclerView2.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(a2,"Something went wrong !",0).show();
                    return;
                }
                // This is the activity's own list, cleared and refilled in place so any holder of
                // the same reference sees the new names. If the response has no "starline" array,
                // the list is left empty.
                ArrayList starlineNames = a2.starlineNames;
                try {
                    starlineNames.clear();
                    if(json.has("starline")){
                        JSONArray starline = json.getJSONArray("starline");
                        int len = starline.length();
                        // Each starline entry must have a "name" field; a missing one throws and
                        // skips every step after this point.
                        for (int i = 0; i < len; i++) {
                            JSONObject market = starline.getJSONObject(i);
                            String name = market.getString("name");
                            starlineNames.add(name);
                        }
                    }
                    ImageSlider imageSlider = (ImageSlider) a2.findViewById(R.id.image_slider);
                    ArrayList slideModels = new ArrayList();
                    // The slider is updated only when "images" is present. Without it, the slider
                    // keeps its earlier images.
                    if(json.has("images")){
                        JSONArray images = json.getJSONArray("images");
                        ArrayList refer = new ArrayList();
                        int len3 = images.length();
                        for (int j = 0; j < len3; j++) {

                            JSONObject image = images.getJSONObject(j);
                            // Each slide URL is a fixed server path followed by the entry's
                            // "image" file name, and the slide has an empty title.
                            String imageUrl = "https://admin.backend.example/application_api/admin/" + image.getString("image");
                            SlideModel model = new SlideModel(imageUrl, "", false);
                            slideModels.add(model);
                            ReferItem referItem = new ReferItem();
                            HashMap item = new HashMap();
                            String data_image = image.getString("image");
                            String data = image.getString("data");
                            String refer_data = image.getString("refer");
                            referItem.refer = refer_data;
                            refer.add(referItem);
                            // Entries whose refer is "market" also need market, is_open, is_close,
                            // open_time and close_time. If one is missing, the loop throws before
                            // setImageList runs.
                            if ("market".equals(referItem.refer)) {
                                item = new HashMap();
                                item.put("market", image.getString("market"));
                                item.put("is_open", image.getString("is_open"));
                                item.put("is_close", image.getString("is_close"));
                                item.put("open_time", image.getString("open_time"));
                                item.put("close_time", image.getString("close_time"));
                            }
                        }
                        imageSlider.setImageList(slideModels);
                    }
                    // Reads the stored "mobile" value from the private preferences file opened by
                    // name and shows it in statusText, or an empty string if none was saved.
                    String mobile = a2.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", "");
                    TextView statusText = a2.statusText;
                    statusText.setText(mobile);
                    SwipeRefreshLayout swipeRefreshLayout = a2.refreshLayout;
                    // e holds the layout's refreshing state
                    if (swipeRefreshLayout.isRefreshing()) {
                        SwipeRefreshLayout swipeRefreshLayout2 = a2.refreshLayout;
                        swipeRefreshLayout2.setRefreshing(false);
                    }
                    SwipeRefreshLayout swipeRefreshLayout3 = a2.refreshLayout;
                    // On the first successful load the list is still hidden behind the logo, and
                    // this swaps them. Later loads find the layout already visible and skip this
                    // step.
                    if (swipeRefreshLayout3.getVisibility() == View.GONE) {
                        ImageView logoView = a2.logoView;
                        logoView.setVisibility(View.GONE);
                        SwipeRefreshLayout swipeRefreshLayout4 = a2.refreshLayout;
                        swipeRefreshLayout4.setVisibility(View.VISIBLE);
                    }
                    return;
                } catch (JSONException e) {
                    // By this point the new market adapter is already set, so the list stays
                    // updated while every step after the failing one is skipped.
                    e.printStackTrace();
                    Toast.makeText(a2,"Something went wrong !",0).show();
                }
        }
    }

    // Pull to refresh (this handler is registered as kind 6) reloads the screen as refreshData does.
    @Override public void onRefresh() {
        // Calls the activity's refreshData; this handler changes nothing on the screen until a
        // response arrives.
        activity.refreshData();
    }
}
