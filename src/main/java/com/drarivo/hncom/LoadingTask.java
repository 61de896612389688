package com.drarivo.hncom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.firebase.crash.FirebaseCrash;
import com.drarivo.hncom.service.OkHttpLoadingRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ancestor class of particularly implemented Loading Tasks.
 *
 * Each Loading Task is responsible of:
 * (1) Showing progress dialog before loading;
 * (2) Disabling navigation during loading;
 * (3) Implementing functionality of loading by calling related Loading Runnable.
 * (4) Processing response;
 * (5) Closing progress dialog after processing response;
 * (6) Enabling navigation after closing progress dialog.
 */
public class LoadingTask<P> extends AsyncTask<String, Integer, OkHttpLoadingRunnable.Response> {
    private static final String CLASS_NAME = "LoadingTask";
    private static final String EVENT_NAME_ON_PRE_EXECUTE = "onPreExecute";
    private static final String EVENT_NAME_DO_IN_BACKGROUND = "doInBackground";
    private static final String EVENT_NAME_ON_POST_EXECUTE = "onPostExecute";
    private static final String EVENT_NAME_PARSE = "parse";
    private static final String EVENT_NAME_FINISH_LOADING = "finishLoading";

    /**
     * parse and postParse run on the UI thread. postParse is called once per finished task, with
     * null when the server did not respond or the body was not valid JSON. trackErrorState runs
     * only when an error dialog is shown.
     */
    public static interface LoadingParser<P> {
        public P parse(JSONObject jsonObject);
        public void postParse(P model);
        public void trackErrorState();
    }

    private final Context context;
    private final LoadingParser<P> loadingParser;
    private final View[] navigationViews;
    private final boolean navigationEnabledIfLoadingSuccess, navigationEnabledIfLoadingFailure;

    private Dialog errorMessageDialog;
    private ProgressDialog progressDialog;

    /**
     * Constructor with all necessary parameters assigned.
     *
     * @param context The Context in which it is launched.
     * @param loadingParser The essential object, which parses response and return model after parsing.
     * @param navigationViews The navigation view objects.
     * @param navigationEnabledIfLoadingSuccess The target state of navigation views after loading.
     * @param navigationEnabledIfLoadingFailure The target state of navigation views after loading, if loading failed.
     */
    public LoadingTask(Context context, LoadingParser<P> loadingParser, View[] navigationViews,
                       boolean navigationEnabledIfLoadingSuccess, boolean navigationEnabledIfLoadingFailure) {
        // The failure paths cast the context to Activity, so in practice it must be one.
        if (context == null) {
            throw new NullPointerException("Context must be specified.");
        } else {
            this.context = context;
        }

        if (loadingParser == null) {
            throw new NullPointerException("Loading parser must be specified.");
        } else {
            this.loadingParser = loadingParser;
        }

        // navigationViews is stored unchecked and passed as-is to ScreenHelper both before and
        // after loading.
        this.navigationViews = navigationViews;
        this.navigationEnabledIfLoadingSuccess = navigationEnabledIfLoadingSuccess;
        this.navigationEnabledIfLoadingFailure = navigationEnabledIfLoadingFailure;
    }

    /**
     * Override the standard event,
     * Show the progress dialog and disable navigation views before executing other task.
     */
    @Override
    protected void onPreExecute() {
        this.progressDialog = new ProgressDialog(this.context);
        // The dialog cannot be cancelled, so the user cannot get past it while navigation is
        // disabled.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(this.context.getResources().getString(R.string.loading));
        this.progressDialog.setIndeterminate(true);
        // show() can throw if the window is gone. The error is ignored so that loading still
        // proceeds.
        try {
            this.progressDialog.show();
        } catch (RuntimeException e) {
            Logger.debugUserInterface("%s.%s: Ignore the error when show the progress dialog.", CLASS_NAME, EVENT_NAME_ON_PRE_EXECUTE);
        }

        ScreenHelper.SCREEN.setNavigationEnabled(this.navigationViews, false);
    }

    /**
     * Override the standard event,
     * Implement the functionality of loading using related Loading Runnable.
     *
     * @param params The URL strings.
     * @return The response returned by Loading Runnable
     */
    @Override
    protected OkHttpLoadingRunnable.Response doInBackground(String... params) {
        OkHttpLoadingRunnable.Response response;
        // Only the first URL is loaded and extra ones are ignored. A null or empty array yields
        // WRONG_LINK without any request.
        if (params != null && params.length > 0) {
            String link = params[0];
            // The query may carry credentials, so only the part before it is logged.
            int queryStart = link != null ? link.indexOf('?') : -1;
            FirebaseCrash.logcat(Log.INFO, CLASS_NAME, "calling link: "
                    + (queryStart >= 0 ? link.substring(0, queryStart) : link));
            OkHttpLoadingRunnable runnable = new OkHttpLoadingRunnable(params[0]);
            runnable.run();
            response = runnable.getResponse();
            // Bodies of 100000 characters or more are not logged.
            if (response != null && response.content != null && response.content.length() < 100000) {
                Logger.debugWebService("%s.%s: response from runnable = '%s'.", CLASS_NAME, EVENT_NAME_DO_IN_BACKGROUND, response);
            }
        } else {
            Logger.debugWebService("%s.%s: The parameter 'links' is null or empty.", CLASS_NAME, EVENT_NAME_DO_IN_BACKGROUND);
            response = OkHttpLoadingRunnable.Response.WRONG_LINK;
        }
        return response;
    }


    /**
     * Override the standard event,
     * Parse the response's content.
     * Set the state of navigation views.
     * Close the progress dialog.
     * Call particular model parser with parsed JSON object.
     *
     * @param response The response returned by Loading Runnable
     */
    @Override
    protected void onPostExecute(OkHttpLoadingRunnable.Response response) {
        Logger.debugWebService("%s.%s: Get response.content.length=%d.", CLASS_NAME, EVENT_NAME_ON_POST_EXECUTE,
                (response != null && response.content != null ? response.content.length() : -1));
        super.onPostExecute(response);

        //Start to parse only if server responses.
        if (!response.hasServerResponsed()) {
            //No server response.
            //The model parser gets no model.
            //Close the progress dialog and show the error message.
            Logger.debugWebService("%s.%s: Server has no responding. Set navigation views to %s.",
                    CLASS_NAME, EVENT_NAME_PARSE, (this.navigationEnabledIfLoadingFailure ? "clickable" : "unclickable"));

            // Navigation is restored and the dialog dismissed before postParse, so the parser acts
            // on a settled screen.
            finishLoading(this.navigationEnabledIfLoadingFailure);

            this.loadingParser.postParse(null);
            // No error dialog is shown on a finishing Activity, and trackErrorState is then
            // skipped too.
            if(!((Activity)context).isFinishing()) {
                showErrorMessage();
            }
        } else {
            parse(response);
        }
    }

    private void parse(OkHttpLoadingRunnable.Response response) {
        P model;
        JSONObject json;
        //Parse string into JSON object.
        try {
            // A server reply that is not a JSON object, such as an HTML page, takes the same
            // failure path as no reply at all.
            json = new JSONObject(response.content);
            if (response != null) {
                if (response.content.length() < 100000) {
                    // toString(4) yields indented multi-line text, which logWebService splits into
                    // one log line per line.
                    Logger.debugWebService("%s.%s: The parsed JSON = %s", CLASS_NAME, EVENT_NAME_PARSE, json.toString(4));
                } else {
                    Logger.debugWebService("%s.%s: The parsed JSON is too big, because the response content has %d characters.", CLASS_NAME, EVENT_NAME_PARSE, response.content.length());
                }
            }
        } catch (JSONException e) {
            FirebaseCrash.logcat(Log.ERROR,CLASS_NAME,"showing Server Unavailable");
            FirebaseCrash.logcat(Log.ERROR,CLASS_NAME,"response is null: " + (response==null));
            if(response != null){
                FirebaseCrash.logcat(Log.ERROR,CLASS_NAME,"response.hasServerResponsed(): "
                        + response.hasServerResponsed());
                FirebaseCrash.logcat(Log.ERROR,CLASS_NAME,"response status: "+response.status);
                FirebaseCrash.logcat(Log.ERROR,CLASS_NAME,"response isSuccess() : "
                + response.isSuccess());
            }
            FirebaseCrash.report(e);
            //If there is any error occurred during parsing,
            //the model parser gets no model.
            //Close the progress dialog.
            //No Model navigates to next screen.
            Logger.debugWebService(e, "%s.%s: Failed to parse JSON from result. Set navigation views to %s.", CLASS_NAME, EVENT_NAME_PARSE, (this.navigationEnabledIfLoadingFailure ? "clickable" : "unclickable"));
            finishLoading(this.navigationEnabledIfLoadingFailure);
            this.loadingParser.postParse(null);
            if(!((Activity)context).isFinishing()) {
                showErrorMessage();
            }
            return;
        }

        // A null model from parse still counts as success and uses
        // navigationEnabledIfLoadingSuccess.
        model = this.loadingParser.parse(json);
        Logger.debugWebService("%s.%s: The parsed model = '%s'.", CLASS_NAME, EVENT_NAME_PARSE, String.valueOf(model));

        Logger.debugWebService("%s.%s: Set navigation views to %s.",
                CLASS_NAME, EVENT_NAME_PARSE, (this.navigationEnabledIfLoadingSuccess ? "clickable" : "unclickable"));
        finishLoading(this.navigationEnabledIfLoadingSuccess);
        this.loadingParser.postParse(model);
    }

    private void finishLoading(boolean enableNavigation) {
        ScreenHelper.SCREEN.setNavigationEnabled(this.navigationViews, enableNavigation);

        try {
            // dismiss() can throw once the window is detached. The error is ignored so that
            // postParse still runs.
            this.progressDialog.dismiss();
        } catch (RuntimeException e) {
            Logger.debugUserInterface(e, "%s.%s: Ignore the error when dismiss the progress dialog.", CLASS_NAME, EVENT_NAME_FINISH_LOADING);
        }
    }

    private void showErrorMessage() {
        // A custom dialog is used only if setErrorMessageDialog was called before onPostExecute.
        if (this.errorMessageDialog != null) {
            this.errorMessageDialog.show();
        } else {
            new AlertDialog.Builder(this.context).
                    setMessage(R.string.load_error).
                    setTitle(R.string.app_name).
                    setPositiveButton(android.R.string.ok, null).
                    show();
        }
        this.loadingParser.trackErrorState();
    }

    public void setErrorMessageDialog(Dialog errorMessageDialog) {
        this.errorMessageDialog = errorMessageDialog;
    }
}
