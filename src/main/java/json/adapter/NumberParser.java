package json.adapter;

import stream.JsonReader;

/**
 * Reads one JSON number from the reader and returns it as a Number.
 */
public interface NumberParser {

  Number parseNumber(JsonReader in);
}
