package com.drarivo.hncom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.drarivo.hncom.service.DrariVoService;
import com.drarivo.hncom.service.OkHttpLoadingRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by several screens: dialing, a synchronous JSON fetch, the last known
 * location, and plan and medical group beans built from JSON.
 */
public class Global {

    /**
     * Opens the dialer on the given number; the user places the call, so no permission is needed.
     */
    public static void startPhoneCall(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
        // A context that is not an activity has no task to start in, and startActivity from it
        // fails without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Fetches the URL through the shared client, so the session cookie goes along, on a worker
     * thread that the calling thread waits for: the main thread sends no request itself. Returns
     * null when the server does not answer or the body is not a JSON object.
     *
     * @param unused no caller says what it means (both pass 2); it is ignored
     */
    public static JSONObject getHttpResponseJSON(String url, int unused) {
        OkHttpLoadingRunnable loader = new OkHttpLoadingRunnable(url);
        Thread thread = new Thread(loader);
        thread.start();
        try {
            // Blocks the caller until the request ends. Nothing here sets a timeout, so a slow
            // server holds the caller that long.
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt();
            return null;
        }
        OkHttpLoadingRunnable.Response response = loader.getResponse();
        // A failed request gives null, the same as an unparsable body, so callers cannot tell the
        // two apart.
        if (!response.isSuccess()) {
            return null;
        }
        try {
            return new JSONObject(response.content);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The most recent last known fix among the enabled location providers, or null when there is
     * none or location access is not permitted.
     */
    public static Location getLastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix by time wins, not the most accurate one.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // no location permission: keep what was found so far
        }
        return best;
    }

    /**
     * Builds a plan with the same keys and rules as the service's PlanInfoDeserializer, which it
     * runs. Missing or mistyped keys are reported as JSONException.
     */
    public static PlanInfo genPlanInfoBean(JSONObject json) throws JSONException {
        try {
            return DrariVoService.gson.fromJson(json.toString(), PlanInfo.class);
        } catch (RuntimeException e) {
            throw new JSONException(e.toString());
        }
    }

    /**
     * Builds a medical group from the member's "medicalGroup" object as UserInfoDeserializer does:
     * only "name" is sent, id and address stay empty; without a name there is no group (null).
     */
    public static GroupInfo genMedicalGroupInfoBean(JSONObject json) throws JSONException {
        if (!json.has("name")) {
            return null;
        }
        GroupInfo groupInfo = new GroupInfo();
        // Set to empty strings rather than left null, as the deserializer does.
        groupInfo.setGroupAddress("");
        groupInfo.setGroupID("");
        groupInfo.setGroupName(json.getString("name"));
        return groupInfo;
    }
}
