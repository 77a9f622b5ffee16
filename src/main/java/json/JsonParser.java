package json;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * The app's one Gson, for turning server and IM JSON into beans; and the runtime-permission check.
 */
public final class JsonParser {
    /**
     * Shared through getInstance. The public constructor can still make other instances, and each
     * has the same adapters.
     */
    private static final JsonParser INSTANCE = new JsonParser();

    /**
     * org.json objects and arrays, which many responses ask for, are read and written as the JSON
     * that they hold. Where the server answers words instead (the callers of one endpoint ask for
     * its data as a String or as a JSONObject that they don't read), there is no object: null.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, type, context) -> {
                // A string or number where an object is expected reads as null, so the rest of the
                // document still parses.
                if (!json.isJsonObject()) {
                    return null;
                }
                try {
                    // The JSONObject is rebuilt from Gson's own text of the element.
                    return new JSONObject(json.toString());
                } catch (JSONException e) {
                    // This is wrapped so that Gson reports it as a failure of the whole parse.
                    throw new JsonParseException(e);
                }
            })
            .registerTypeAdapter(JSONArray.class, (JsonDeserializer<JSONArray>) (json, type, context) -> {
                // Arrays follow the same rule: anything but a JSON array reads as null.
                if (!json.isJsonArray()) {
                    return null;
                }
                try {
                    return new JSONArray(json.toString());
                } catch (JSONException e) {
                    throw new JsonParseException(e);
                }
            })
            .registerTypeAdapter(JSONObject.class, (JsonSerializer<JSONObject>) (src, type, context) ->
                    com.google.gson.JsonParser.parseString(src.toString()))
            .create();

    public JsonParser() {
    }

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * Use this overload for generic types such as lists of beans, which a Class cannot express.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * True when the app holds the permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED counts; any other result means not held.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
