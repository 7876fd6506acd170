// Stand-in for a renamed Firebase Remote Config container; compile-only, no job reaches it.
package config.remote;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigSnapshot {
    public static Date defaultFetchTime;
    public JSONObject json;
    public JSONObject configs;
    public JSONObject metadata;
    public long version;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray first, JSONObject metadata, long version, JSONArray second) {
    }

    public static ConfigSnapshot fromJson(JSONObject json) {
        // Gives null in this stub; Firebase builds a container from the JSON or throws
        // JSONException.
        return null;
    }

    public HashMap toMetadataMap() {
        return null;
    }
}
