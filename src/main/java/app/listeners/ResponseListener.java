package app.listeners;

import com.android.volley.Response;

/**
 * One callback type for both outcomes of a request, so the same object can be passed as the
 * success and the error listener (AccountRequest, the GameRates request).
 */
public interface ResponseListener extends Response.Listener<String>, Response.ErrorListener {
}
