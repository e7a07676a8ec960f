/*
 * Wraps the spell-check words that Gson parses from the JSON key "words".
 */
package com.privivia.braintrainingapp23.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpellCheckResponse(
    @Expose
    @SerializedName("words")
    val words: List<SpellCheckWord>
)
