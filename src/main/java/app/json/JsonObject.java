package app.json;

/**
 * A JSON object as the app's request code builds it (the store settings sent with ALL_SAVE):
 * text, number and nested-object members, kept in a Gson JsonObject, whose JSON text toString
 * gives. HttpClient.post sends it as the body.
 */
public final class JsonObject {
    public final com.google.gson.JsonObject json = new com.google.gson.JsonObject();

    public void put(String key, String value) {
        json.addProperty(key, value);
    }

    public void putInt(String key, int value) {
        json.addProperty(key, value);
    }

    public void putObject(String key, JsonObject value) {
        json.add(key, value.json);
    }

    @Override
    public String toString() {
        return json.toString();
    }

    /** A nested JSON member (an array or object built with Gson), as the option upload adds its lists. */
    public void add(String key, com.google.gson.JsonElement value) {
        json.add(key, value);
    }
}
