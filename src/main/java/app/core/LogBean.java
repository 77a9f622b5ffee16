package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A log record of the SDK: when it was made, of what type, and the stack of an exception. */
public class LogBean {
    /**
     * Set when the record is created, not when it is serialised.
     */
    public long time = System.currentTimeMillis();
    public String type = "log";
    public JSONArray stackTrace;

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("time", time);
            object.put("type", type);
            // With org.json, a null stackTrace removes the key, so records without an exception
            // have no "stackTrace".
            object.put("stackTrace", stackTrace);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public void setExceptionStackTrace(JSONArray array) {
        this.stackTrace = array;
    }
}
