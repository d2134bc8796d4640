/*
 * Contract for reading one Number from a JsonReader.
 */
package app.json;

import jsonstream.JsonReader;

public interface NumberAdapter {
    Number readNumber(JsonReader reader);
}
