/*
 * Routes MainActivity's clicks, with the action number given at construction choosing one branch
 * of a single switch. Most branches start another screen of the app, nearly all of them with
 * FLAG_ACTIVITY_NEW_TASK. Others open links from ConfigUrls or from the "matka" preferences, start
 * the dialer, share a download message, open the app's store page, log out, or toggle the drawer.
 * Several numbers lead to the same place, such as 6, 10, 12 and 15 to Wallet. Any number not
 * listed falls through to DepositMoney, as 2 and 24 do.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import config.ConfigUrls;

import com.cybevex.matka.Activity.DelhiJodiMarkets;
import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.Activity.FundsActivity;
import com.cybevex.matka.Activity.GameHistorySelection;
import com.cybevex.matka.Activity.GameRates;
import com.cybevex.matka.Activity.HowToPlay;
import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.Splash;
import com.cybevex.matka.Activity.TransactionHistory;
import com.cybevex.matka.Activity.TransferCoin;
import com.cybevex.matka.Activity.UserOptions;
import com.cybevex.matka.Activity.Wallet;
import com.cybevex.matka.Activity.Withdraw;
import com.cybevex.matka.Activity.WithdrawDetails;
import com.cybevex.matka.Activity.notification.NotificationActivity;
import com.cybevex.matka.R;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the action fixed in the constructor decides the
        // branch.
        switch (this.action) {
            case 0:
                int defaultValue = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, NotificationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 1:
                int defaultValue2 = MainActivity.DEFAULT_STATE;
                // Cases 1, 8 and 20 open the same ConfigUrls address; as in Login, a missing
                // viewer app is not caught here.
                Uri parse = Uri.parse(ConfigUrls.getUrl(this.activity.getApplicationContext()));
                this.activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                break;
            case 2:
                int defaultValue3 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, DepositMoney.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 3:
                int defaultValue4 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, DelhiJodiMarkets.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                int defaultValue5 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 5:
                int defaultValue6 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, GameHistorySelection.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 6:
                int defaultValue7 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, Wallet.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 7:
                int defaultValue8 = MainActivity.DEFAULT_STATE;
                // The "whatsapp" preference is used as a phone number for the dialer. It is empty
                // if the preference is missing.
                String whatsappNumber = this.activity.getSharedPreferences("matka", 0).getString("whatsapp", "");
                // Uri.fromParts puts the number after the tel scheme as it is, and ACTION_DIAL
                // only fills the dialer without placing a call.
                this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", whatsappNumber, null)));
                break;
            case 8:
                int defaultValue9 = MainActivity.DEFAULT_STATE;
                Uri parse2 = Uri.parse(ConfigUrls.getUrl(this.activity.getApplicationContext()));
                this.activity.startActivity(new Intent("android.intent.action.VIEW", parse2));
                break;
            case 9:
                int defaultValue10 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, GameRates.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 10:
                int defaultValue11 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, Wallet.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 11:
                int defaultValue12 = MainActivity.DEFAULT_STATE;
                // click_url is read at click time, so a newly saved value takes effect at once; a
                // launch with no handling app becomes a toast showing the exception message.
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.getSharedPreferences("matka", 0).getString("click_url", ""))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 12:
                int defaultValue13 = MainActivity.DEFAULT_STATE;
                // Unlike cases 6, 10 and 15, Wallet is started here without
                // FLAG_ACTIVITY_NEW_TASK.
                this.activity.startActivity(new Intent(this.activity, Wallet.class));
                break;
            case 13:
                int defaultValue14 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, UserOptions.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 14:
                int defaultValue15 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, TransactionHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 15:
                int defaultValue16 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, Wallet.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 16:
                int defaultValue17 = MainActivity.DEFAULT_STATE;
                // MainActivity starts another copy of itself; the current instance is not
                // finished.
                this.activity.startActivity(new Intent(this.activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 17:
                int defaultValue18 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, FundsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 18:
                int defaultValue19 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 19:
                int defaultValue20 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, HowToPlay.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 20:
                int defaultValue21 = MainActivity.DEFAULT_STATE;
                Uri parse3 = Uri.parse(ConfigUrls.getUrl(this.activity.getApplicationContext()));
                this.activity.startActivity(new Intent("android.intent.action.VIEW", parse3));
                break;
            case 21:
                int defaultValue22 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, TransferCoin.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 22:
                int defaultValue23 = MainActivity.DEFAULT_STATE;
                String storeUrl;
                try {
                    this.activity.getPackageManager().getPackageInfo("com.android.vending", 0);
                    storeUrl = "market://details?id=";
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    storeUrl = "https://play.google.com/store/apps/details?id=";
                }
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl + this.activity.getPackageName())));
                break;
            case 23:
                int defaultValue24 = MainActivity.DEFAULT_STATE;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // share_url defaults to empty, and then the shared text ends right after "Download
                // link - ".
                String shareUrl = this.activity.getSharedPreferences("matka", 0).getString("share_url", "");
                Log.e("website", shareUrl);
                intent.putExtra("android.intent.extra.TEXT", "Download " + this.activity.getString(R.string.app_nameB) + " and earn coins at home, Download link - " + shareUrl);
                intent.setType("text/plain");
                this.activity.startActivity(intent);
                break;
            case 24:
                int defaultValue25 = MainActivity.DEFAULT_STATE;
                this.activity.startActivity(new Intent(this.activity, DepositMoney.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 25:
                // Logging out wipes every key in the activity's prefs before Splash starts;
                // finishing this activity means Back does not return to it.
                SharedPreferences sharedPreferences = this.activity.prefs;
                sharedPreferences.edit().clear().apply();
                Intent logoutIntent = new Intent(this.activity.getApplicationContext(), Splash.class);
                logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(logoutIntent);
                this.activity.finish();
                break;
            case 26:
                // Toggle the side drawer at the START edge
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                // closeDrawers closes every open drawer, while opening targets only the START
                // drawer.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    DrawerLayout drawerLayout2 = this.activity.drawerLayout;
                    drawerLayout2.closeDrawers();
                    break;
                } else {
                    DrawerLayout drawerLayout3 = this.activity.drawerLayout;
                    drawerLayout3.openDrawer(GravityCompat.START);
                    break;
                }
            case 27:
                int defaultValue27 = MainActivity.DEFAULT_STATE;
                // As in case 28, a failed launch here is caught and shown as a toast instead of
                // crashing.
                try {
                    Uri telegramUri = Uri.parse(this.activity.getSharedPreferences("matka", 0).getString("telegram_details", ""));
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", telegramUri));
                    return;
                } catch (Exception e) {
                    Toast.makeText(this.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            case 28:
                int defaultValue28 = MainActivity.DEFAULT_STATE;
                // Unlike case 27, the parsing happens outside the try and only
                // ActivityNotFoundException is caught, so other exceptions still reach the caller.
                Uri telegramUri = Uri.parse(this.activity.getSharedPreferences("matka", 0).getString("telegram_details", ""));
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", telegramUri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                int defaultValue29 = MainActivity.DEFAULT_STATE;
                // Any action number not matched above, negatives included, opens DepositMoney.
                this.activity.startActivity(new Intent(this.activity, DepositMoney.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }
}
