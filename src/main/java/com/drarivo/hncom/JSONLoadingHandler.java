package com.drarivo.hncom;

import android.os.Handler;
import android.os.Message;

import com.drarivo.hncom.service.OkHttpLoadingRunnable;

/**
 * A specific Messaging handler for doing JSON loading.
 * 
 * The handler is designed for a messages with "request" in the Data. This
 * handler will load the content of the request and put the string here into
 * "response" into the data message and post message.
 * 
 */
public class JSONLoadingHandler extends Handler {
	/**
	 * The caller puts the URL under this key; the loaded body is stored under EXTRA_RESPONSE in
	 * the same Bundle.
	 */
	public static final String EXTRA_REQUEST = "request";
	public static final String EXTRA_RESPONSE = "response";
	private final PostMessageHandler postHandler;

	/**
	 * postHandler may be null, in which case the response is stored and nothing else is done.
	 */
	public JSONLoadingHandler(PostMessageHandler postHandler) {
		this.postHandler = postHandler;
	}

	@Override
	public void handleMessage(Message message) {
		// The request runs synchronously on this handler's thread, so it must be a background
		// Looper; on the main thread it would block the UI.
		String link = message.getData().getString(EXTRA_REQUEST);
		OkHttpLoadingRunnable r = new OkHttpLoadingRunnable(link);
		r.run();
		String response = r.getContent();
		// A failed load stores whatever getContent returns, so consumers must handle a null or
		// empty response.
		message.getData().putString(EXTRA_RESPONSE, response);
		super.handleMessage(message);
		if (postHandler != null) {
			// Called after the response is in the Bundle, so the callback can read it from the
			// message.
			postHandler.postHandleMessage(message);
		}
	}

	public interface PostMessageHandler {
		public void postHandleMessage(Message message);
	}
}
