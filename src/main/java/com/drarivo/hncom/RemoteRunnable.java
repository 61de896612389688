/*
 * Performs one blocking HTTP GET and wraps the outcome in a Response holding a status code and, on
 * success, the open body stream. run does the request on whichever thread calls it and stores the
 * result; getResponse returns null until then. Response offers shared instances for fixed failures
 * and factories for results that carry content.
 */
package com.drarivo.hncom;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class RemoteRunnable implements Runnable {
    
    private static final String CLASS_NAME = "RemoteRunnable";
    private static final String EVENT_NAME_RUN = "run";
    private static final String EVENT_NAME_SEND_REQUEST = "sendRequest";
    
    private final String link;
    private Response response;
    
    public RemoteRunnable(String link) {
	this.link = link;
    }
    
    @Override
    public void run() {
	response = sendRequest(link);
	Logger.debugWebService("%s.%s: response={status=%d}.", CLASS_NAME, EVENT_NAME_RUN, response.status);
    }
    
	private Response sendRequest(String link) {
		// A null, empty or blank link is rejected before any connection is tried.
		if(link == null || link.trim().length() == 0) {
           Logger.debugWebService("%s.%s: Illegal URI='%s', return null.", CLASS_NAME, EVENT_NAME_SEND_REQUEST, String.valueOf(link));
           return Response.WRONG_LINK;
		}

		java.net.HttpURLConnection urlConnection;
		try {
           // A malformed URL and an I/O failure while opening the connection both count as a wrong
           // link, not as an unavailable server.
           urlConnection = (HttpURLConnection) new URL(link).openConnection();
		} catch (MalformedURLException e) {
           Logger.debugWebService(e, "%s.%s: Malformed URI='%s', return null.", CLASS_NAME, EVENT_NAME_SEND_REQUEST, String.valueOf(link));
           return Response.WRONG_LINK;
		} catch (IOException e) {
           Logger.debugWebService(e, "%s.%s: Illegal URI='%s' because of I/O issue, return null.", CLASS_NAME, EVENT_NAME_SEND_REQUEST, String.valueOf(link));
           return Response.WRONG_LINK;
		}
		
		try {
			urlConnection.setRequestMethod("GET");
		} catch (ProtocolException e1) {
			e1.printStackTrace();
		}
		// No request body is sent; input stays on to read the reply.
		urlConnection.setDoOutput(false);
		urlConnection.setDoInput(true);
		
		try {
			// A failed connect is only printed; the outcome is decided by the getInputStream call
			// below.
			urlConnection.connect();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		Response response;
		try {
			// HttpURLConnection.getInputStream throws for HTTP error statuses, so those also
			// become SERVER_UNAVAILABLE. On success the caller owns the stream and must read and
			// close it.
			response = Response.newSuccess(urlConnection.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
			response = Response.SERVER_UNAVAILABLE;
		}
		return response;
	}	
	
	public Response getResponse() {
		return response;
	}
	
	public static final class Response {
		
		public static final int SUCCESS = 0;
		public static final int FAILURE_WRONG_LINK = 1;
		public static final int FAILURE_SERVER_UNAVAILABLE = 2;
		public static final int FAILURE_INTERNAL_SERVER_ERROR = 3;
		public static final int FAILURE_PARSE_HTTP_ERROR = 4;
		public static final int FAILURE_PARSE_JSON_ERROR = 5;
	    public static final int FAILURE_PARSE_XML_ERROR = 6;
	    
		public int status;
		public InputStream content;
		
		/**
		 * Shared instances with public mutable fields; changing status or content on one affects
		 * every holder of it.
		 */
		public static Response WRONG_LINK = new Response(FAILURE_WRONG_LINK);
		public static Response SERVER_UNAVAILABLE = new Response(FAILURE_SERVER_UNAVAILABLE);
		public static Response INTERNAL_SERVER_ERROR = new Response(FAILURE_INTERNAL_SERVER_ERROR);
		public static Response PARSE_HTTP_ERROR = new Response(FAILURE_PARSE_HTTP_ERROR);
		
		private Response(int status, InputStream content) {
			this.status = status;
			this.content = content;
		}
		
		private Response(int status) {
			this.status = status;
		}
		
		@Override
		public String toString() {
			return getClass().getName() + "@" + System.identityHashCode(this) + "{status=" + status + ", content=\"" + content + "\"}";
		}
		
		public static Response newParseJsonError(InputStream content) {
			return new Response(FAILURE_PARSE_JSON_ERROR, content);
		}
		
		public static Response newSuccess(InputStream content) {
			return new Response(SUCCESS, content);
		}
		
		public boolean isSuccess() {
			return status == SUCCESS;
		}
		
		/**
		 * False only for wrong link, server unavailable and internal server error. Success and the
		 * parse failures count as a reply from the server.
		 */
		public boolean hasServerResponsed() {
			switch(status) {
			case Response.FAILURE_WRONG_LINK:
			case Response.FAILURE_SERVER_UNAVAILABLE:
			case Response.FAILURE_INTERNAL_SERVER_ERROR:
				return false;
			default:
				return true;
			}
		}
	}
}
