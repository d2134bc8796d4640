/*
 * Holds one banner's title, text, link, image and color strings as an immutable value; color
 * strings stay raw and become color ints only on request. toJson and fromJson convert it to and
 * from the JSON that the repository stores, while equals, hashCode and toString each cover the
 * same six fields.
 */
package app.banner

import org.json.JSONObject

class BannerModel(
    private val title: String = "",
    private val text: String = "",
    private val linkUrl: String? = null,
    private val imageUrl: String? = null,
    private val backgroundColor: String? = null,
    private val textColor: String? = null
) {

    fun getTitle() = title
    fun getText() = text
    fun getLinkUrl() = linkUrl
    fun getImageUrl() = imageUrl

    /**
     * Returns null when no color is set and also when the string is not a color that
     * Color.parseColor accepts.
     */
    fun getBackgroundColorValue() = backgroundColor?.parseToColorInt()
    fun getTextColorValue() = textColor?.parseToColorInt()

    fun hasImage() = !imageUrl.isNullOrBlank()

    fun toJson() = JSONObject().apply {
        put("title", title)
        put("text", text)
        put("linkUrl", linkUrl)
        put("imageUrl", imageUrl)
        put("backgroundColor", backgroundColor)
        put("textColor", textColor)
    }

    override fun equals(other: Any?) = this === other ||
            (other is BannerModel &&
                    title == other.title &&
                    text == other.text &&
                    linkUrl == other.linkUrl &&
                    imageUrl == other.imageUrl &&
                    backgroundColor == other.backgroundColor &&
                    textColor == other.textColor)

    /**
     * Combines the fields by multiplying by 31 at each step, with null fields adding 0, so models
     * that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "BannerModel(" +
                "title=$title, " +
                "text=$text, " +
                "linkUrl=$linkUrl, " +
                "imageUrl=$imageUrl, " +
                "backgroundColor=$backgroundColor, " +
                "textColor=$textColor)"

    companion object {
        /**
         * Malformed JSON yields null, but a missing title or text makes getString throw
         * JSONException to the caller. Absent optional fields become empty strings, which hasImage
         * treats as no image.
         */
        fun fromJson(jsonString: String): BannerModel? = jsonString.parseToJson()?.run {
            BannerModel(
                title = getString("title"),
                text = getString("text"),
                linkUrl = optString("linkUrl"),
                imageUrl = optString("imageUrl"),
                backgroundColor = optString("backgroundColor"),
                textColor = optString("textColor")
            )
        }
    }
}
