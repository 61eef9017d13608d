/*
 * Contract that turns a JSON object plus font settings into a Measurement.
 */
package app.pos.client;

import config.FontConfig;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {

    Measurement parse(FontConfig fontConfig, JSONObject json) throws JSONException;
}
