package app.json;

import java.io.IOException;

import jsontree.JsonTreeWriter;
import jsonstream.JsonReader;
import jsonstream.JsonToken;
import jsonstream.JsonWriter;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class TypeAdapter<T> {

    /**
     * Writes one JSON value (an array, object, string, number, boolean or null)
     * for {@code value}.
     */
    public abstract void write(JsonWriter out, T value);

    /**
     * Reads one JSON value from in and returns it as a T.
     */
    public abstract T read(JsonReader in);

    /**
     * Converts {@code value} to a JSON tree.
     *
     * @return the converted JSON tree.
     */
    public final JsonElement toJson(T value) {
        try {
            // keeps the IOException handler below valid
            if (false) {
                throw (IOException) null;
            }
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            // Turns checked I/O failures into the unchecked JsonIOException, so toJson declares no
            // exceptions.
            throw new JsonIOException(e);
        }
    }

    /**
     * Returns a type adapter that writes and reads JSON null for null values
     * and hands everything else to this adapter.
     *
     * @return the new instance
     */
    final public TypeAdapter<T> nullSafe() {
        // The wrapper handles null before the wrapped adapter sees it. This means write and read
        // of the wrapped adapter never receive JSON null through this path.
        return new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) {
                if (value == null) {
                    out.nullValue();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }

            @Override
            public T read(JsonReader reader) {
                // This only peeks, so a non-null token stays in place for the wrapped adapter to
                // read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return TypeAdapter.this.read(reader);
            }
        };
    }
}
