/*
 * Serializes a JSON object to a string and hands it to NetworkRequest together with the constant
 * 1, the url and both listeners.
 */
package app.core;

import org.json.JSONObject;

public class PostJsonRequest extends NetworkRequest {

  public PostJsonRequest(String url, JSONObject jSONObject, ResponseCallbacks.SuccessListener successListener, ResponseCallbacks.ErrorListener errorListener) {
    super(1, url, jSONObject.toString(), successListener, errorListener);
  }

}
