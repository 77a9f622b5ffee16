package net.rentarex;

import http.HttpCall;

/**
 * Turns a Request into an HttpCall, so callers do not build calls themselves.
 */
public interface RequestFactory {

   /**
    * Creates a call for the given request.
    */
   HttpCall create(Request request);
}
