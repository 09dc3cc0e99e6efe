package config;

import android.content.Context;

/**
 * Links the app opens with ACTION_VIEW. The admin's WhatsApp number and the share link come from
 * the "matka" preferences that get_wallet fills.
 */
public final class ConfigUrls {
    public static String getUrl(Context context) {
        // An empty or absent "share_url" falls back to the fixed admin page.
        String shareUrl = context.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("share_url", "");
        return shareUrl.isEmpty() ? "https://admin.example/" : shareUrl;
    }

    /** A WhatsApp chat with the admin; the number is stored without or with "+91". */
    public static String getAdminUrl(Context context) {
        String number = context.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("whatsapp", "");
        // Every "+91", space and hyphen is removed, e.g. "+91 12345-67890" becomes "1234567890";
        // "91" is added back once below.
        number = number.replace("+91", "").replaceAll("\\s|-", "");
        return number.isEmpty() ? "https://admin.example/contact" : "https://wa.me/91" + number;
    }
}
