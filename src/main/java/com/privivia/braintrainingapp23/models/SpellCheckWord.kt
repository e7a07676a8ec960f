/*
 * Holds one spell-check item as Gson maps it: an image, a level and a category, the answer
 * options, the correct option, the picked option and an optional text.
 */
package com.privivia.braintrainingapp23.models

import com.google.gson.annotations.SerializedName

data class SpellCheckWord(
    @SerializedName("image") val image: String,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("options") var options: List<String>,
    @SerializedName("correctOption") var correctOption: String,
    @SerializedName("selectedOption") var selectedOption: String?,
    @SerializedName("text") var text: String ?,
    @SerializedName("category") var category: Int = 0,
) {
    override fun toString(): String {
        // The text, correctOption and category fields are left out of this string.
        return "SpellCheckWord(image='$image', level=$level, options=$options, selectedOptions='$selectedOption')"
    }
}
