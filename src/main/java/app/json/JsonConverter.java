package app.json;

/**
 * Format the given object to Json.
 */
public interface JsonConverter {
    /**
     * Implementations decide which value types they accept and how null is represented.
     */
    JsonElement convert(Object value);
}
