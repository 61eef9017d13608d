/*
 * Base type for converting between objects and JSON streams: read takes one value from a
 * JsonReader, and write emits a given object to a JsonWriter.
 */
package app.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class ValueAdapter {
   public abstract Object read(JsonReader reader) throws MalformedJsonException, MalformedURLException, UnknownHostException;

   public abstract void write(JsonWriter writer, Object value) throws IOException;
}
