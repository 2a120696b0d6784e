package jp.co.calsazo.brabebex.support

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {

    /**
     * Parses json into T; null when it isn't valid JSON for T. When T is an array type and json
     * holds a single object, that object is read as a one-element array.
     */
    inline fun <reified T> fromJson(json: String): T? {
        val gson = Gson()
        return try {
            val element = JsonParser.parseString(json)
            if (T::class.java.isArray && !element.isJsonArray) {
                val jsonArray = JsonArray()
                jsonArray.add(element)
                val listType = object : TypeToken<T>() {
                    @JvmField
                    val b: Type = type
                }.b
                gson.fromJson<T>(JsonTreeReader(jsonArray), listType)
            } else {
                gson.fromJson(json, T::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
