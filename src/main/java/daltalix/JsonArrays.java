package daltalix;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Helper class to handle Arrays of {@link JSONArray}s.
 */
final class JsonArrays {
    /**
     * Concat all passed {@link JSONArray}s.
     *
     * @param arrays The {@link JSONArray} to be concated. Varargs: So everything between 0 and as
     *               much as you like go as parameters.
     * @return One instance of the final {@link JSONArray}.
     */
    static JSONArray concat(JSONArray... arrays) {
        // Always returns a new array and leaves the inputs as they are. With no arguments the
        // result is empty. For example, [1,2] and [3] give [1,2,3].
        JSONArray concatted = new JSONArray();
        for (JSONArray array : arrays) {
            // The try sits inside the per-array loop. A failing or null array is logged, elements
            // already copied from it are kept, and the next array is still processed.
            try {
                for (int i = 0; i < array.length(); ++i) {
                    concatted.put(array.get(i));
                }
            } catch (JSONException e) {
                Logger2.error(e + " when concatenating json arrays: " + e.getMessage());
            } catch (Exception e) {
                Logger2.error(e + " when concatenating json arrays: " + e.getMessage());
            }
        }
        return concatted;
    }
}
