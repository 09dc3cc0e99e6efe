/*
 * Routes Volley string responses and errors from many screens through one listener class. The
 * integer kind fixed at construction picks the branch, and target is cast to that branch's screen
 * type without any check, so kind and target must be created as a matching pair. Most success
 * branches follow the same order: dismiss the screen's progress dialog, parse the body as JSON,
 * stop with a toast if a nosession key is present, then act on success by opening ThankYou, saving
 * preferences or filling a RecyclerView. Error callbacks only close the dialog and show a
 * connection toast. toString returns JSON text when kind is 9.
 */
package app.dispatch

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.cybevex.matka.Activity.ForgotPassword
import com.cybevex.matka.Activity.FullSangam
import com.cybevex.matka.Activity.HalfSangam
import com.cybevex.matka.Activity.JodiBulk
import com.cybevex.matka.Activity.Login
import com.cybevex.matka.Activity.Notice
import com.cybevex.matka.Activity.OTPVerification
import com.cybevex.matka.Activity.OddEven
import com.cybevex.matka.Activity.PinLogin
import com.cybevex.matka.Activity.PlayHistory
import com.cybevex.matka.Activity.RedBracket
import com.cybevex.matka.Activity.SingleBetBulk
import com.cybevex.matka.Activity.SpDpTp
import com.cybevex.matka.Activity.Splash
import com.cybevex.matka.Activity.StarlineTimings
import com.cybevex.matka.Activity.ThankYou
import com.cybevex.matka.Activity.TransactionHistory
import com.cybevex.matka.Activity.TransferCoin
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import org.json.JSONObject
import app.listeners.OtpTimerThread
import utils.ViewUtils
import androidx.core.text.HtmlCompat
import adapters.BetListAdapter
import adapters.ResultAdapter
import adapters.StarlineAdapter
import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * One instance is both the success listener and the error listener, so the same object can be
 * given to a Volley request for both callbacks. kind selects the branch in all three overridden
 * methods. target holds the screen (or, for kind 9, the JSONObject) that the branch casts and
 * updates.
 */
class ResponseDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : Response.Listener<String>, Response.ErrorListener {

    /**
     * Only kinds 10, 11, 13 and 20 have their own branch here; every other kind, including the
     * kinds that onResponse handles, runs the TransferCoin branch. Each branch closes that
     * screen's own dialog field, because the field name differs per screen (loadingHelper, loader,
     * loadingDialog), and then shows the same connection toast.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (kind) {
            10 -> {
                // The dialog is dismissed before the toast, so the screen becomes usable again
                // whatever the error was: timeout, no network or a server status error.
                error.printStackTrace()
                val activity = target as ForgotPassword
                activity.loadingHelper.dismiss()
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }
            11 -> {
                error.printStackTrace()
                val activity = target as FullSangam
                activity.loader.dismiss()
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }
            13 -> {
                error.printStackTrace()
                val activity = target as JodiBulk
                activity.loadingDialog.dismiss()
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }
            20 -> {
                error.printStackTrace()
                val activity = target as SingleBetBulk
                activity.loadingDialog.dismiss()
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }
            else -> {
                error.printStackTrace()
                val activity = target as TransferCoin
                activity.loader.dismiss()
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Kinds 12 to 23, except 13 and 20, have branches here; any other kind is treated as a
     * TransactionHistory response. Nearly every branch dismisses its dialog before parsing, so the
     * dialog closes even when parsing fails. The catch blocks dismiss it again, which has no
     * further effect.
     */
    override fun onResponse(response: String) {
        when (kind) {
            // Half sangam bet result. nosession is tested first because such a reply may have no
            // success key, and getString on a missing key throws a JSONException that lands in the
            // catch.
            12 -> {
                val activity = target as HalfSangam
                activity.loader.dismiss()
                try {
                    val json = JSONObject(response)
                    if (json.has("nosession")) {
                        Toast.makeText(activity.applicationContext, "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show()
                    } else if (json.getString("success").equals("1", ignoreCase = true)) {
                        val intent = Intent(activity.applicationContext, ThankYou::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                        // Finishing the bet screen after starting ThankYou takes it off the back
                        // stack, so Back does not go to an already submitted form.
                        activity.finish()
                    } else {
                        // The failure message comes from the top-level msg key. If that key is
                        // missing, the catch runs and no toast appears.
                        Toast.makeText(activity.applicationContext, json.getString("msg"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.loader.dismiss()
                }
            }
            // Login reply. data is read before success is checked, so a reply without a data
            // object ends in the catch with no message, even when it is a failure reply.
            14 -> {
                val activity = target as Login
                activity.loader.dismiss()
                try {
                    val json = JSONObject(response)
                    val data = json.getJSONObject("data")
                    if (json.getString("success").equals("1", ignoreCase = true)) {
                        // The name comes from the response, but the mobile number saved below is
                        // read from the input field, not from the server reply.
                        activity.userName = data.getString("name")
                        // All of these values go into the "matka" preferences file. The
                        // RedBracket, SpDpTp and Splash branches later read the session and mobile
                        // entries from that same file.
                        val editor = activity.getSharedPreferences("matka", Context.MODE_PRIVATE).edit()
                        editor.putString("mobile", activity.mobileInput.text.toString()).apply()
                        editor.putString("login", "true").apply()
                        editor.putString("m_pin", data.getString("m_pin")).apply()
                        editor.putString("name", activity.userName).apply()
                        // Starts Splash. The kind 22 branch, which handles the Splash response,
                        // sends the user to PinLogin once a mobile number is stored, and this
                        // branch has just stored one.
                        activity.startActivity(Intent(activity.applicationContext, Splash::class.java))
                        activity.finish()
                    } else {
                        // On failure the message is read from inside data, not from the top level
                        // as in the bet branches.
                        Toast.makeText(activity.applicationContext, data.getString("msg"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.loader.dismiss()
                }
            }
            // Notice screen. The notice string is treated as HTML and rendered into linkText.
            15 -> {
                val activity = target as Notice
                activity.progressHelper.dismiss()
                try {
                    val json = JSONObject(response)
                    if (json.has("nosession")) {
                        Toast.makeText(activity.applicationContext, "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.linkText.setText(HtmlCompat.fromHtml(json.getString("notice"), HtmlCompat.FROM_HTML_MODE_LEGACY))
                    } else {
                        @Suppress("DEPRECATION")
                        activity.linkText.setText(Html.fromHtml(json.getString("notice")))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.progressHelper.dismiss()
                }
            }
            // OTP send reply. This API uses a capitalized Status key with the word Success, not
            // the success key set to "1" used elsewhere. The match ignores case.
            16 -> {
                Log.e("response", response)
                val activity = target as OTPVerification
                activity.progressHelper.dismiss()
                try {
                    val json = JSONObject(response)
                    if (json.getString("Status").equals("Success", ignoreCase = true)) {
                        Toast.makeText(activity.activity, "OTP Sent", Toast.LENGTH_SHORT).show()
                        // The timer thread is built with this dispatcher, not with the activity,
                        // and is started only after a confirmed send.
                        OtpTimerThread(this).start()
                    } else {
                        Toast.makeText(activity.applicationContext, "OTP not sent, try again later", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.progressHelper.dismiss()
                }
            }
            // Odd/even bet result. The handling matches the half sangam branch: nosession, then
            // success leading to ThankYou, then the server's msg toast.
            17 -> {
                Log.e("edsa", "efsdc$response")
                val activity = target as OddEven
                activity.loader.dismiss()
                try {
                    val json = JSONObject(response)
                    if (json.has("nosession")) {
                        Toast.makeText(activity.applicationContext, "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show()
                    } else if (json.getString("success").equals("1", ignoreCase = true)) {
                        val intent = Intent(activity.applicationContext, ThankYou::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        Toast.makeText(activity.applicationContext, json.getString("msg"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.loader.dismiss()
                }
            }
            // Bet history. Each bet adds one entry to each of the parallel lists, so the same
            // index in date, gameMode, points and result describes the same bet. If the result key
            // is absent the lists stay empty and an empty list is shown.
            18 -> {
                Log.e("res", response)
                val activity = target as PlayHistory
                activity.loadingDialog.dismiss()
                try {
                    val json = JSONObject(response)
                    if (!json.has("nosession")) {
                        val date = ArrayList<String>()
                        val gameMode = ArrayList<String>()
                        val points = ArrayList<String>()
                        val result = ArrayList<String>()
                        val gameTypes = ArrayList<String>()
                        if (json.has("result")) {
                            val bets = json.getJSONArray("result")
                            Log.e("TAG", bets.toString())
                            var i = 0
                            while (bets.length() > i) {
                                val bet = bets.getJSONObject(i)
                                date.add(bet.getString("date"))
                                // The points field name depends on the market: starline bets use
                                // points and the other markets use points_action. A bet missing
                                // the expected key aborts the whole loop through the catch.
                                points.add(if (activity.isStarline) bet.getString("points") else bet.getString("points_action"))
                                gameTypes.add(bet.getString("game_type"))
                                if (activity.isStarline) {
                                    // Example: game_name KALYAN_DAY, game_type single, session
                                    // open gives "KALYAN DAY single open" for a regular market. A
                                    // starline bet gives "KALYAN_DAY-single", with underscores
                                    // kept.
                                    gameMode.add(bet.getString("game_name") + "-" + bet.getString("game_type"))
                                } else {
                                    gameMode.add(bet.getString("game_name").replace("_", " ") + " " + bet.getString("game_type") + " " + bet.getString("session"))
                                }
                                // Up to six number fields are joined with "-" in a fixed order:
                                // open_digit, open_pana, close_digit, close_pana, digit, pana. A
                                // dash is added only when something is already present, so there
                                // is never a leading dash. Example: open_digit 5, open_pana 140,
                                // close fields NA, digit empty gives "5-140".
                                var numbers = ""
                                // For the four open/close fields, both an absent key and the
                                // literal "NA" count as empty, because "NA" is also the fallback
                                // value.
                                if (!bet.optString("open_digit", "NA").equals("NA")) numbers += bet.optString("open_digit", "NA")
                                if (!bet.optString("open_pana", "NA").equals("NA")) {
                                    if (numbers.isNotEmpty()) numbers += "-"
                                    numbers += bet.optString("open_pana", "NA")
                                }
                                if (!bet.optString("close_digit", "NA").equals("NA")) {
                                    if (numbers.isNotEmpty()) numbers += "-"
                                    numbers += bet.optString("close_digit", "NA")
                                }
                                if (!bet.optString("close_pana", "NA").equals("NA")) {
                                    if (numbers.isNotEmpty()) numbers += "-"
                                    numbers += bet.optString("close_pana", "NA")
                                }
                                // digit and pana use an empty-string fallback, so here absence and
                                // "" are skipped, but a literal "NA" would be appended.
                                if (bet.optString("digit", "").isNotEmpty()) {
                                    if (numbers.isNotEmpty()) numbers += "-"
                                    numbers += bet.optString("digit", "NA")
                                }
                                if (bet.optString("pana", "").isNotEmpty()) {
                                    if (numbers.isNotEmpty()) numbers += "-"
                                    numbers += bet.optString("pana", "NA")
                                }
                                result.add(numbers)
                                i++
                            }
                        }
                        val betListAdapter = BetListAdapter(date, gameMode, points, result)
                        // A GridLayoutManager with span count 1 lays the rows out as a single
                        // vertical column.
                        activity.historyList.layoutManager = GridLayoutManager(activity, 1)
                        activity.historyList.adapter = betListAdapter
                    } else {
                        Toast.makeText(activity, "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    // After a parse failure the list still gets an empty adapter, so it shows no
                    // rows instead of keeping no adapter at all.
                    val date = ArrayList<String>()
                    val gameMode = ArrayList<String>()
                    val points = ArrayList<String>()
                    val result = ArrayList<String>()
                    val gameTypes = ArrayList<String>()
                    val betListAdapter = BetListAdapter(date, gameMode, points, result)
                    ViewUtils.setLayoutManager(1, activity.historyList)
                    activity.historyList.adapter = betListAdapter
                    e.printStackTrace()
                    activity.loadingDialog.dismiss()
                }
            }
            // Red bracket bet result. After the nosession test there are three checks in this
            // order: account disabled, then session mismatch, then success. The first two clear
            // all "matka" preferences, open Login and return, so the later checks never run for a
            // logged-out user.
            19 -> {
                Log.e("edsa", "efsdc$response")
                val activity = target as RedBracket
                activity.loader.dismiss()
                try {
                    val json = JSONObject(response)
                    if (json.has("nosession")) {
                        Toast.makeText(activity.applicationContext, "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show()
                    } else {
                        // active is required here. If it is missing, getString throws and the
                        // catch only dismisses the loader.
                        if (json.getString("active") == "0") {
                            Toast.makeText(activity, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show()
                            activity.getSharedPreferences("matka", Context.MODE_PRIVATE).edit().clear().apply()
                            val intent = Intent(activity.applicationContext, Login::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                            activity.finish()
                            return
                        }
                        // The server session must equal the stored one. If no session is stored,
                        // the null never equals the returned string, so the user is logged out.
                        if (json.getString("session") != activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null)) {
                            Toast.makeText(activity, "Session expired ! Please login again", Toast.LENGTH_SHORT).show()
                            activity.getSharedPreferences("matka", Context.MODE_PRIVATE).edit().clear().apply()
                            val intent = Intent(activity.applicationContext, Login::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                            activity.finish()
                            return
                        }
                        if (json.getString("success").equals("1", ignoreCase = true)) {
                            val intent = Intent(activity.applicationContext, ThankYou::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            Toast.makeText(activity.applicationContext, json.getString("msg"), Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.loader.dismiss()
                }
            }
            // SpDpTp bet result. The logic follows the red bracket branch, but there is no active
            // check, and the session is compared only when the reply contains a session key.
            21 -> {
                Log.e("edsa", "efsdc$response")
                val activity = target as SpDpTp
                activity.loadingDialog.dismiss()
                try {
                    val json = JSONObject(response)
                    if (json.has("nosession")) {
                        Toast.makeText(activity.applicationContext, "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show()
                    } else {
                        if (json.has("session") && json.getString("session") != activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null)) {
                            Toast.makeText(activity, "Session expired ! Please login again", Toast.LENGTH_SHORT).show()
                            activity.getSharedPreferences("matka", Context.MODE_PRIVATE).edit().clear().apply()
                            val intent = Intent(activity.applicationContext, Login::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                            activity.finish()
                            return
                        }
                        if (json.getString("success").equals("1", ignoreCase = true)) {
                            val intent = Intent(activity.applicationContext, ThankYou::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            Toast.makeText(activity.applicationContext, json.getString("msg"), Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.loadingDialog.dismiss()
                }
            }
            // Splash config load. No dialog is dismissed here. The catch takes any Exception, so a
            // missing key or a failed cast ends with the "Something wrong!" toast and no
            // navigation.
            22 -> {
                val activity = target as Splash
                try {
                    val json = JSONObject(response)
                    if (json.getString("success") == "1") {
                        // Every value is read before editor.apply runs, so one missing key throws
                        // before apply and nothing from this reply is saved.
                        val editor = activity.preferences.edit()
                        val data = json.getJSONObject("data")
                        val mobile = data.getString("phone_number")
                        val wallet = data.getString("wallet")
                        val status = data.getString("status")
                        val startTime = data.getString("start_time")
                        val adminMobile = data.getString("admin_mobile")
                        val adminWhatsapp = data.getString("admin_wp")
                        val adminEmail = data.getString("admin_email")
                        val upiName = data.getString("upi_name")
                        val upiPaymentId = data.getString("upi_payment_id")
                        val upiPhone = data.getString("upi_phone")
                        val upiGoogle = data.getString("upi_google")
                        val alertMessage = data.getString("alert_message")
                        val howToPlay = data.getString("how_to_play")
                        val howToPlayUrl = data.getString("how_to_play_url")
                        val mPin = data.getString("m_pin")
                        val minLimit = data.getString("min_limit")
                        val maxLimit = data.getString("max_limit")
                        val shareUrl = data.getString("share_url")
                        val shareMessage = data.getString("share_message")
                        val minWithdraw = data.getString("min_withdraw")
                        val maxWithdraw = data.getString("max_withdraw")
                        val minDeposit = data.getString("min_deposite")
                        val maxDeposit = data.getString("max_deposite")
                        editor.putString("mobile", mobile)
                        editor.putString("wallet", wallet)
                        editor.putString("status", status)
                        editor.putString("start_time", startTime)
                        editor.putString("admin_mobile", adminMobile)
                        // The server's admin_wp value is stored under the key whatsapp. The other
                        // keys keep their JSON names, including the min_deposite and max_deposite
                        // spelling.
                        editor.putString("whatsapp", adminWhatsapp)
                        editor.putString("admin_email", adminEmail)
                        editor.putString("upi_name", upiName)
                        editor.putString("upi_payment_id", upiPaymentId)
                        editor.putString("upi_phone", upiPhone)
                        editor.putString("upi_google", upiGoogle)
                        editor.putString("alert_message", alertMessage)
                        editor.putString("how_to_play", howToPlay)
                        editor.putString("how_to_play_url", howToPlayUrl)
                        editor.putString("m_pin", mPin)
                        editor.putString("min_limit", minLimit)
                        editor.putString("max_limit", maxLimit)
                        editor.putString("share_url", shareUrl)
                        editor.putString("share_message", shareMessage)
                        editor.putString("min_withdraw", minWithdraw)
                        editor.putString("max_withdraw", maxWithdraw)
                        editor.putString("min_deposite", minDeposit)
                        editor.putString("max_deposite", maxDeposit)
                        editor.putString("otp_verification", data.getString("otp_verification"))
                        editor.apply()
                        // A stored mobile number in "matka", written by the Login branch, sends
                        // the user to PinLogin; without one, the language selection screen opens.
                        // The outer test on the all and result entries picks which of these same
                        // two checks runs.
                        if (activity.preferences.getString("all", null) != null && activity.preferences.getString("result", null) != null) {
                            if (activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null) != null) {
                                activity.startActivity(Intent(activity, PinLogin::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                activity.finish()
                            } else {
                                Splash.openLanguageSelection(activity)
                            }
                        } else if (activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null) != null) {
                            activity.startActivity(Intent(activity, PinLogin::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            activity.finish()
                        } else {
                            Splash.openLanguageSelection(activity)
                        }
                    } else {
                        // A success value other than "1" goes to language selection without saving
                        // anything.
                        Splash.openLanguageSelection(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, "Something wrong!", Toast.LENGTH_SHORT).show()
                }
            }
            // Starline timings. The four rate values fill both the subtitle and the four labels.
            // Example: single 10, singlepatti 100 gives a subtitle beginning "Single Digit : 10,
            // Single Pana : 100".
            23 -> {
                Log.e("response", response)
                val activity = target as StarlineTimings
                activity.loader.dismiss()
                try {
                    val json = JSONObject(response)
                    if (json.has("nosession")) {
                        Toast.makeText(activity.applicationContext, "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show()
                    } else {
                        // data is required; if it is missing, the catch leaves both lists without
                        // new adapters.
                        val games = json.getJSONArray("data")
                        activity.subtitleText.setText(
                                "Single Digit : " + json.getString("single") + ", Single Pana : " + json.getString("singlepatti") +
                                    ", Double Pana : " + json.getString("doublepatti") + ", Triple Pana : " + json.getString("triplepatti"))
                        activity.firstLabel.setText(json.getString("single"))
                        activity.secondLabel.setText(json.getString("singlepatti"))
                        activity.thirdLabel.setText(json.getString("doublepatti"))
                        activity.fourthLabel.setText(json.getString("triplepatti"))
                        val names = ArrayList<String>()
                        val statusArr = ArrayList<String>()
                        val timeArr = ArrayList<String>()
                        val resultArr = ArrayList<String>()
                        // Four parallel lists are built, one entry per game. Every game must have
                        // name, is_open, time and result, or the catch ends the loop.
                        var i = 0
                        while (i < games.length()) {
                            val game = games.getJSONObject(i)
                            names.add(game.getString("name"))
                            statusArr.add(game.getString("is_open"))
                            timeArr.add(game.getString("time"))
                            resultArr.add(game.getString("result"))
                            i++
                        }
                        // The timing list gets the status, time and result lists together with the
                        // activity's market. The result list below pairs names with the same
                        // result values, so both lists show the same results in the same order.
                        val starlineAdapter = StarlineAdapter(activity, activity.market, statusArr, timeArr, resultArr)
                        activity.timingList.layoutManager = GridLayoutManager(activity, 1)
                        activity.timingList.adapter = starlineAdapter

                        val resultAdapter = ResultAdapter(names, resultArr)
                        activity.historyList.layoutManager = GridLayoutManager(activity, 1)
                        activity.historyList.adapter = resultAdapter
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.loader.dismiss()
                }
            }
            else -> {
                val activity = target as TransactionHistory
                activity.loader.dismiss()
                try {
                    val json = JSONObject(response)
                    if (!json.has("nosession")) {
                        val date = ArrayList<String>()
                        val gameMode = ArrayList<String>()
                        val points = ArrayList<String>()
                        val winnings = ArrayList<String>()
                        val transactions = json.getJSONArray("result")
                        var i = 0
                        // Each transaction supplies its date, amount and remark. The remark is
                        // placed in the list that the bet history branch fills with game modes.
                        while (transactions.length() > i) {
                            val transaction = transactions.getJSONObject(i)
                            date.add(transaction.getString("date"))
                            points.add(transaction.getString("amount"))
                            gameMode.add(transaction.getString("remark"))
                            i++
                        }
                        // This call uses the other BetListAdapter constructor, which takes the
                        // activity, three lists and the value 2.
                        val betListAdapter = BetListAdapter(activity, date, gameMode, points, 2)
                        activity.historyList.layoutManager = GridLayoutManager(activity, 1)
                        activity.historyList.adapter = betListAdapter
                    } else {
                        Toast.makeText(activity.applicationContext, "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.loader.dismiss()
                }
            }
        }
    }

    /**
     * For kind 9, target holds a JSONObject and its JSON text is returned. Every other kind uses
     * the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val json = target as JSONObject
                return json.toString()
            }
            else -> return super.toString()
        }
    }
}
