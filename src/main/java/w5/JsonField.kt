package w5

import com.google.gson.annotations.SerializedName

/** The JSON key of a DTO field: Gson's own annotation, under the name the DTOs use. */
typealias JsonField = SerializedName
