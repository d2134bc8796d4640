/*
 * Parse strings into a color int or a JSONObject, returning null instead of throwing on bad input.
 */
package app.banner

import android.graphics.Color
import org.json.JSONObject

fun String.parseToColorInt(): Int? = try {
    Color.parseColor(this)
} catch (ignored: Exception) {
    null
}

fun String.parseToJson(): JSONObject? = try {
    JSONObject(this)
} catch (ignored: Exception) {
    null
}
