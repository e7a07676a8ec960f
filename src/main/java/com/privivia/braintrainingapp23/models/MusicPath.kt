/*
 * Holds the list of path strings that Gson reads from the JSON key "paths".
 */
package com.privivia.braintrainingapp23.models

import com.google.gson.annotations.SerializedName

data class MusicPath(
    @SerializedName("paths") val paths : List<String>
)
