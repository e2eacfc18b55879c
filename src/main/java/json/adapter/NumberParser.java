/*
 * Reads one number from a JSON reader; each implementation decides which Number type it returns.
 */
package json.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberParser {

  Number parseNumber(JsonReader in) throws IOException;
}
