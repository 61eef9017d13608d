/*
 * Builds a ValueAdapter for a given Gson instance and type token.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface AdapterFactory {
   ValueAdapter create(Gson gson, TypeToken type);
}
