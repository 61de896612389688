/*
 * Runs a GET as an AsyncTask and hands the body to a caller-supplied parser, blocking the given
 * navigation views meanwhile. onPreExecute shows a cancelable loading dialog and makes the views
 * unclickable. doInBackground fetches and buffers the body off the main thread. onPostExecute,
 * back on the main thread, either reports failure or parses; both paths set clickability from the
 * matching constructor flag, dismiss the dialog and then call postParse, passing null on failure.
 */
package com.drarivo.hncom;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.drarivo.hncom.RemoteRunnable.Response;

import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class RemoteTask<P> extends AsyncTask<String, Integer, Response> {

	/**
	 * parse runs on the main thread inside onPostExecute; postParse receives its result, or null
	 * when the request failed.
	 */
	public interface RemoteParser<P> {
		P parse(InputSource is);
		void postParse(P model);
	}

	private static final String CLASS_NAME = "LoadingTask";
	private static final String EVENT_NAME_DO_IN_BACKGROUND = "doInBackground";
	private static final String EVENT_NAME_ON_POST_EXECUTE = "onPostExecute";
	private static final String EVENT_NAME_PARSE = "parse";

	private final Context context;
	private final RemoteParser<P> remoteParser;
	private final View[] navigationViews;

	private final boolean navigationEnabledIfLoadingSuccess;
	private final boolean navigationEnabledIfLoadingFailure;

	private ProgressDialog progressDialog;

	public RemoteTask(Context context,
			RemoteParser<P> remoteParser,
			View[] navigation,
			boolean navigationEnabledIfLoadingSuccess,
			boolean navigationEnabledIfLoadingFailure) {

		// Context and parser are required; navigation may be null, since ScreenHelper ignores a
		// null array.
		if (context == null) {
			throw new NullPointerException("Context must be specified.");
		}
		this.context = context;

		if (remoteParser == null) {
			throw new NullPointerException("Loading parser must be specified.");
		}
		this.remoteParser = remoteParser;

		this.navigationViews = navigation;
		this.navigationEnabledIfLoadingSuccess = navigationEnabledIfLoadingSuccess;
		this.navigationEnabledIfLoadingFailure = navigationEnabledIfLoadingFailure;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(true);
		progressDialog.setMessage(context.getResources().getString(R.string.loading));
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		ScreenHelper.SCREEN.setNavigationEnabled(navigationViews, false);
	}

	@Override
	protected Response doInBackground(String... links) {
		Response response;
		if (links == null || links.length <= 0) {
			// Illegal parameters.
			Logger.debugWebService("%s.%s: The parameter 'links' is null or empty.", CLASS_NAME, EVENT_NAME_DO_IN_BACKGROUND);
			response = Response.WRONG_LINK;
		} else {
			// Get response from server.
			RemoteRunnable doRequest = new RemoteRunnable(links[0]);
			doRequest.run();
			response = doRequest.getResponse();
			// The body is read here, off the main thread, so parse works on bytes in memory.
			if (response.isSuccess()) {
				try {
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					// Copies the whole body into memory in 8 KB chunks; an I/O error partway
					// through turns the result into SERVER_UNAVAILABLE.
					for (int read; (read = response.content.read(buffer)) != -1; ) {
						body.write(buffer, 0, read);
					}
					response.content.close();
					response = Response.newSuccess(new ByteArrayInputStream(body.toByteArray()));
				} catch (IOException e) {
					response = Response.SERVER_UNAVAILABLE;
				}
			}
			Logger.debugWebService("%s.%s: response from runnable = '%s'.", CLASS_NAME, EVENT_NAME_DO_IN_BACKGROUND, response);
		}
		return response;
	}

	@Override
	protected void onPostExecute(final Response response) {
		super.onPostExecute(response);

		// Response failure.
		if (!response.hasServerResponsed()) {
			// doInBackground yields only success, WRONG_LINK or SERVER_UNAVAILABLE, so every
			// failure takes this branch and only a successful body reaches parse.
			Logger.debugWebService("%s.%s: Server has no responding. Set navigation views to %s.", 
					CLASS_NAME, EVENT_NAME_ON_POST_EXECUTE, navigationEnabledIfLoadingFailure ? "clickable" : "unclickable");
			finishLoading(navigationEnabledIfLoadingFailure);
			remoteParser.postParse(null);
			showErrorMessage();
			return;
		}

		// Parse response.
		parse(response);
	}

	private void parse(Response response) {
		P parsedInfo = remoteParser.parse(new InputSource(response.content));

		Logger.debugWebService("%s.%s: The parsed model = '%s'.", CLASS_NAME, EVENT_NAME_PARSE, String.valueOf(parsedInfo));
		Logger.debugWebService("%s.%s: Set navigation views to %s.", CLASS_NAME, EVENT_NAME_PARSE, navigationEnabledIfLoadingSuccess ? "clickable" : "unclickable");

		// Navigation and dialog are settled before postParse, so the callback runs after the
		// loading UI is gone.
		finishLoading(navigationEnabledIfLoadingSuccess);		
		remoteParser.postParse(parsedInfo);
	}

	private void finishLoading(boolean enabled) {
		ScreenHelper.SCREEN.setNavigationEnabled(navigationViews, enabled);
		// Relies on onPreExecute having created the dialog.
		progressDialog.dismiss();
	}

	private void showErrorMessage() {
		new AlertDialog.Builder(context)
		.setMessage(R.string.load_error)
		.setTitle(R.string.app_name)
		.setPositiveButton(android.R.string.ok, null)
		.show();
	}
}
