package de.br.mediathek.data.download.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.br.mediathek.data.model.MediaItem;

import java.lang.reflect.Type;

/**
 *
 * Maps stored json back to the MediaItem.
 * GSon needs to know which class is the proper class for the source json String.
 *
 */
public class JsonUtil {
    /**
     * Returns null both for null input and for any parse or mapping failure, so callers must
     * handle null.
     */
    public static <T> T fromJson(String json, Class<T> tClass) {
        T ret = null;
        if (json != null) {
            try {
                ret = createGson().fromJson(json, tClass);
            } catch (Exception e) {
                // unparsable json yields null
            }
        }

        return ret;
    }

    /**
     * cls is the declared type; passing MediaItem.class routes the value through InterfaceAdapter.
     * Any serialization error yields null.
     */
    public static <T> String toJson(T t, Class cls) {
        String ret = null;
        try {
            ret = createGson().toJson(t, cls);
        } catch (Exception e) {
            // serialization errors yield null
        }

        return ret;
    }

    private static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // skip final, transient and static fields
        builder.excludeFieldsWithModifiers(16, 128, 8);
        builder.registerTypeAdapter(MediaItem.class, new InterfaceAdapter());
        builder.disableHtmlEscaping();
        return builder.create();
    }

    /**
     * Kleiner Hack fuer gson, damit es von der gespeicherten json wieder auf das korrekte Object mappen kann.
     * Der konkrete Klassenname wird unter "type", das Objekt selbst unter "data" abgelegt.
     */
    final static class InterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {
        @Override
        public JsonElement serialize(T object, Type interfaceType, JsonSerializationContext context) {
            final JsonObject wrapper = new JsonObject();
            // getName gives the binary name (nested classes use '$'), which is the form
            // Class.forName below expects.
            wrapper.addProperty("type", object.getClass().getName());
            // Serialized by its runtime class, so fields of the concrete subclass are kept.
            wrapper.add("data", context.serialize(object));
            return wrapper;
        }

        @Override
        public T deserialize(JsonElement elem, Type interfaceType, JsonDeserializationContext context) {
            // A non-object element throws ClassCastException here; fromJson turns that into null.
            final JsonObject wrapper = (JsonObject) elem;
            final JsonElement typeName = getMember(wrapper, "type");
            final JsonElement data = getMember(wrapper, "data");
            final Type actualType = resolveType(typeName);
            return context.deserialize(data, actualType);
        }

        private Type resolveType(JsonElement typeElem) {
            try {
                return Class.forName(typeElem.getAsString());
            } catch (ClassNotFoundException cnfe) {
                // A stored class name that no longer exists fails the whole parse.
                throw new JsonParseException(cnfe);
            }
        }

        private JsonElement getMember(JsonObject wrapper, String memberName) {
            final JsonElement elem = wrapper.get(memberName);
            if (elem == null) {
                throw new JsonParseException(memberName + " is unknown");
            }

            return elem;
        }
    }
}
