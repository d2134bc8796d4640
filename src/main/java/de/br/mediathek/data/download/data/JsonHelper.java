package de.br.mediathek.data.download.data;

import androidx.annotation.Nullable;

import de.br.mediathek.data.model.ContentItem;

import java.lang.reflect.Type;

import app.json.e_2;
import app.json.f_2;
import app.json.i_2;
import app.json.j_2;
import app.json.k_2;
import app.json.n_2;
import app.json.o_2;
import app.json.q_2;
import app.json.r_2;

/**
 * JSON conversion that returns null instead of throwing.
 */
public class JsonHelper {

    /**
     * A new converter is built on every call. ContentItem values go through TypedValueAdapter so
     * that their concrete class survives a round trip.
     */
    private static e_2 buildGson() {
        return new f_2().c(16, 128, 8)
                .d(ContentItem.class, new TypedValueAdapter<ContentItem>())
                .e()
                .b();
    }

    /**
     * Returns null if serialization throws.
     */
    public static <T> String toJson(T object, Class clazz) {
        String json = null;
        try {
            json = buildGson().s(object, clazz);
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
                ret = buildGson().h(json, classOfT);
            } catch (Exception e) {
                // catch exception during JSON deserialization
            }
        }

        return ret;
    }

    /**
     * Writes a value as {"type": class name, "data": fields} and reads it back by loading that
     * class.
     */
    static final class TypedValueAdapter<T> implements r_2<T>, j_2<T> {

        private k_2 requireMember(n_2 jsonObject, String memberName) {
            k_2 jsonElement = jsonObject.z(memberName);
            if (jsonElement == null) {
                throw new o_2(memberName + " is unknown");
            }
            return jsonElement;
        }

        /**
         * Uses the stored class name as is, so renaming or moving a subclass makes stored JSON
         * unreadable.
         */
        private Type loadClass(k_2 typeElement) {
            try {
                return Class.forName(typeElement.i());
            } catch (ClassNotFoundException e) {
                throw new o_2(e);
            }
        }

        @Override
        public k_2 a(T src, Type typeOfSrc, q_2 context) {
            n_2 jsonObject = new n_2();
            jsonObject.u("type", src.getClass().getName());
            jsonObject.t("data", context.a(src));
            return jsonObject;
        }

        @Override
        public T b(k_2 json, Type typeOfT, i_2 context) {
            n_2 jsonObject = (n_2) json;
            // Both members are required. A missing one throws, and fromJson turns that into null.
            k_2 typeElement = requireMember(jsonObject, "type");
            k_2 data = requireMember(jsonObject, "data");
            Type actualType = loadClass(typeElement);
            return context.b(data, actualType);
        }
    }
}
