package app.json;

import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;
import app.json.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * read consumes one value from the reader; write emits the given value to the writer.
 */
public abstract class ValueAdapter {
   public abstract Object read(JsonReader reader) throws MalformedJsonException, MalformedURLException, UnknownHostException;

   public abstract void write(JsonWriter writer, Object value) throws IOException;
}
