/*
 * Log record subtype that adds an event object and an exception stack trace to the JSON built by
 * LogBean.
 */
package app.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogBean extends LogBean {
  public static final ArrayList logList = new ArrayList();
  public JSONArray exceptionStackTrace;
  public JSONObject event = null;

  @Override
  public final JSONObject toJson() {
    // A JSONException is only printed, so the caller still gets the object with whatever fields
    // were added before it.
    JSONObject object = super.toJson();
    try {
      object.put("event", this.event);
      object.put("exceptionStackTrace", this.exceptionStackTrace);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return object;
  }

  @Override
  public final void setExceptionStackTrace(JSONArray array) {
    this.exceptionStackTrace = array;
  }
}
