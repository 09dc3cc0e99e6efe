/*
 * Serves three click roles from one class, chosen by actionIndex, and casts host and target to
 * different types for each role. Index 0 treats host as a phone string and target as MainActivity.
 * It cleans the number into a wa.me link and tries the WhatsApp app, then any VIEW handler, then
 * shows a toast. Index 1 and every other value treat host as LanguageActivity or
 * LanguageSelectionActivity and target as the tapped LinearLayout row. Those branches restyle
 * every row as unselected, highlight the tapped one, and store the chosen language name on the
 * activity. A host or target of the wrong type for the index throws ClassCastException at the
 * cast.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.language.LanguageActivity;
import com.cybevex.matka.Activity.language.LanguageSelectionActivity;
import com.cybevex.matka.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.regex.Pattern;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Its runtime type depends on actionIndex: a String for 0, otherwise one of the two language
    * activities.
    */
   public final Object host;
   /**
    * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can hold
    * MainActivity for index 0 or a row layout for the language cases.
    */
   public final KeyEvent.Callback target;
   public final int actionIndex;

   public ActionClickListener(Object host, KeyEvent.Callback target, int actionIndex) {
      this.actionIndex = actionIndex;
      this.host = host;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      KeyEvent.Callback target = this.target;
      Object host = this.host;

      switch (actionIndex) {
         case 0:
            int state = MainActivity.DEFAULT_STATE;
            String phone = (String) host;
            Context context = (MainActivity) target;
            // A null or empty number skips the launch and shows the "Admin number not available"
            // toast instead.
            if (phone != null && phone.length() != 0) {
               // Removes every whitespace character and hyphen. For example, "+91 98765-43210"
               // becomes "+919876543210", then dropping "+91" leaves "9876543210", so the link
               // ends in "919876543210". replace drops every "+91" in the string, not just a
               // leading one.
               Pattern pattern = Pattern.compile("\\s|-");
               Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
               String cleaned = pattern.matcher(phone).replaceAll("");
               Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
               // WhatsApp link built from the number without its "+91" prefix
               String url = UiHelpers.concat("https://wa.me/91", StringsKt.trim((CharSequence) cleaned.replace("+91", "")).toString());
               try {
                  // Setting the package limits the intent to the WhatsApp app. If that app is
                  // missing, startActivity throws and control falls to the browser attempt below.
                  Intent whatsappIntent = new Intent("android.intent.action.VIEW");
                  whatsappIntent.setPackage("com.whatsapp");
                  whatsappIntent.setData(Uri.parse(url));
                  // NEW_TASK is required here because the launch goes through the application
                  // context rather than an activity.
                  whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.getApplicationContext().startActivity(whatsappIntent);
                  return;
               } catch (Exception whatsappException) {
                  try {
                     // This retry has no package, so any app that handles the wa.me URL can open
                     // it.
                     Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                     browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     context.getApplicationContext().startActivity(browserIntent);
                     return;
                  } catch (Exception browserException) {
                     // Reached only when both launches throw; the user sees a toast and nothing is
                     // opened.
                     Toast.makeText(context.getApplicationContext(), "No app found to open link", Toast.LENGTH_SHORT).show();
                  }
               }
            } else {
               Toast.makeText(context.getApplicationContext(), "Admin number not available", Toast.LENGTH_SHORT).show();
            }
            break;

         case 1:
            int languageIndex = LanguageActivity.DEFAULT_LANGUAGE_INDEX;
            LanguageActivity activity = (LanguageActivity) host;
            activity.getClass();
            // Both drawables are fetched once and shared by every row in the loop below.
            Drawable selectedDrawable = ContextCompat.getDrawable(activity, R.drawable.lang_row_selected);
            Drawable unselectedDrawable = ContextCompat.getDrawable(activity, R.drawable.lang_row_unselected);

            List options = activity.languageOptions;
            // Mirrors a Kotlin lateinit check. If the activity has not yet filled its row list,
            // this throws UninitializedPropertyAccessException naming "languageLayouts".
            if (options == null) {
               Intrinsics.throwUninitializedPropertyAccessException("languageLayouts");
               throw null;
            }
            // Unselect all language options
            for (LinearLayout option : (List<LinearLayout>) options) {
               // Resets every row, including the tapped one, before it is highlighted below. Only
               // direct TextView children are recoloured; text nested deeper keeps its colour.
               option.setBackground(unselectedDrawable);
               int childCount = option.getChildCount();
               for (int i = 0; i < childCount; i++) {
                  View child = option.getChildAt(i);
                  if (child instanceof TextView) {
                     ((TextView) child).setTextColor(ContextCompat.getColor(activity, R.color.langTextUnselected));
                  }
               }
            }
            // Select this option
            LinearLayout selectedOption = (LinearLayout) target;
            // Runs after the reset loop so the tapped row ends up highlighted even though the loop
            // just unstyled it.
            selectedOption.setBackground(selectedDrawable);
            int childCount = selectedOption.getChildCount();
            for (int i = 0; i < childCount; i++) {
               View child = selectedOption.getChildAt(i);
               if (child instanceof TextView) {
                  ((TextView) child).setTextColor(ContextCompat.getColor(activity, android.R.color.white)); // Update text color to white
               }
            }
            // Set the selected language
            String selectedLanguage;
            // Maps the tapped row's view id to a language name. An id outside the six listed gives
            // null, which clears the stored choice and suppresses the toast.
            switch (selectedOption.getId()) {
               case R.id.languageEnglish:
                  selectedLanguage = "English";
                  break;
               case R.id.languageGujarati:
                  selectedLanguage = "Gujarati";
                  break;
               case R.id.languageHindi:
                  selectedLanguage = "Hindi";
                  break;
               case R.id.languageBengali:
                  selectedLanguage = "Bengali";
                  break;
               case R.id.languageTamil:
                  selectedLanguage = "Tamil";
                  break;
               case R.id.languageMarathi:
                  selectedLanguage = "Marathi";
                  break;
               default:
                  selectedLanguage = null;
                  break;
            }
            // Overwrites the previous choice, possibly with null.
            activity.selectedLanguage = selectedLanguage;
            if (selectedLanguage != null) {
               Toast.makeText(activity, "Selected: " + selectedLanguage, Toast.LENGTH_SHORT).show();
            }
            break;

         // Same steps as case 1 but for LanguageSelectionActivity; any index other than 0 and 1
         // lands here.
         default:
            int selectionIndex = LanguageSelectionActivity.DEFAULT_LANGUAGE_INDEX;
            LanguageSelectionActivity selectionActivity = (LanguageSelectionActivity) host;
            selectionActivity.getClass();
            Drawable selectedDrawable1 = ContextCompat.getDrawable(selectionActivity, R.drawable.lang_row_selected);
            Drawable unselectedDrawable1 = ContextCompat.getDrawable(selectionActivity, R.drawable.lang_row_unselected);

            List selectionOptions = selectionActivity.languageOptions;
            if (selectionOptions == null) {
               // Same lateinit-style guard as in case 1, thrown before any row is touched.
               Intrinsics.throwUninitializedPropertyAccessException("languageLayouts");
               throw null;
            }
            // Unselect all language options
            for (LinearLayout option : (List<LinearLayout>) selectionOptions) {
               option.setBackground(unselectedDrawable1);
               int childCount1 = option.getChildCount();
               for (int i = 0; i < childCount1; i++) {
                  View child = option.getChildAt(i);
                  if (child instanceof TextView) {
                     ((TextView) child).setTextColor(ContextCompat.getColor(selectionActivity, R.color.langTextUnselected));
                  }
               }
            }
            // Select this option
            LinearLayout selectedOption1 = (LinearLayout) target;
            selectedOption1.setBackground(selectedDrawable1);
            int childCount1 = selectedOption1.getChildCount();
            for (int i = 0; i < childCount1; i++) {
               View child = selectedOption1.getChildAt(i);
               if (child instanceof TextView) {
                  ((TextView) child).setTextColor(ContextCompat.getColor(selectionActivity, android.R.color.white)); // Update text color to white
               }
            }
            // Set the selected language
            String selectedLanguage1;
            // Uses the same id-to-name mapping as case 1, so both activities must use these row
            // ids for a choice to be recorded.
            switch (selectedOption1.getId()) {
               case R.id.languageEnglish:
                  selectedLanguage1 = "English";
                  break;
               case R.id.languageGujarati:
                  selectedLanguage1 = "Gujarati";
                  break;
               case R.id.languageHindi:
                  selectedLanguage1 = "Hindi";
                  break;
               case R.id.languageBengali:
                  selectedLanguage1 = "Bengali";
                  break;
               case R.id.languageTamil:
                  selectedLanguage1 = "Tamil";
                  break;
               case R.id.languageMarathi:
                  selectedLanguage1 = "Marathi";
                  break;
               default:
                  selectedLanguage1 = null;
                  break;
            }
            selectionActivity.selectedLanguage = selectedLanguage1;
            if (selectedLanguage1 != null) {
               Toast.makeText(selectionActivity, "Selected: " + selectedLanguage1, Toast.LENGTH_SHORT).show();
            }
            break;
      }
   }
}
