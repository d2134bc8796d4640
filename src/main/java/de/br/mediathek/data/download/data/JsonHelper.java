/*
 * Converts objects to and from JSON with Gson, building a new Gson for each call and returning
 * null instead of throwing when conversion fails. Values of type ContentItem go through
 * TypedValueAdapter, which stores the runtime class name next to the value so that reading can
 * restore the concrete class.
 */
package de.br.mediathek.data.download.data;

import androidx.annotation.Nullable;

import de.br.mediathek.data.model.ContentItem;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class JsonHelper {

    private static Gson buildGson() {
        // The masks are Modifier.FINAL, Modifier.TRANSIENT and Modifier.STATIC, so fields with any
        // of these modifiers are neither written nor read; HTML characters are left unescaped.
        return new GsonBuilder().excludeFieldsWithModifiers(16, 128, 8)
                .registerTypeAdapter(ContentItem.class, new TypedValueAdapter<ContentItem>())
                .disableHtmlEscaping()
                .create();
    }

    /**
     * Any exception from Gson is swallowed, so a null result means serialization threw.
     */
    public static <T> String toJson(T object, Class clazz) {
        String json = null;
        try {
            json = buildGson().toJson(object, clazz);
        } catch (Exception e) {
            // catch exception during JSON creation
        }

        return json;
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> classOfT) {
        T ret = null;

        if (json != null) {
            try {
                ret = buildGson().fromJson(json, classOfT);
            } catch (Exception e) {
                // catch exception during JSON deserialization
            }
        }

        return ret;
    }

    /**
     * Writes a value as an object with a "type" member holding the class name and a "data" member
     * holding the serialized fields; deserialize reads the same two members back.
     */
    static final class TypedValueAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

        private JsonElement requireMember(JsonObject jsonObject, String memberName) {
            JsonElement jsonElement = jsonObject.get(memberName);
            if (jsonElement == null) {
                throw new JsonParseException(memberName + " is unknown");
            }
            return jsonElement;
        }

        private Type loadClass(JsonElement typeElement) {
            try {
                return Class.forName(typeElement.getAsString());
            } catch (ClassNotFoundException e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", src.getClass().getName());
            jsonObject.add("data", context.serialize(src));
            return jsonObject;
        }

        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // The cast fails for anything that is not a JSON object, and a missing member or an
            // unknown class name raises JsonParseException; fromJson turns each of these into a
            // null result.
            JsonObject jsonObject = (JsonObject) json;
            JsonElement typeElement = requireMember(jsonObject, "type");
            JsonElement data = requireMember(jsonObject, "data");
            Type actualType = loadClass(typeElement);
            return context.deserialize(data, actualType);
        }
    }
}
