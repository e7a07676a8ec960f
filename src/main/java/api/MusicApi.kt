/*
 * A Retrofit service with one GET of music_paths; both the returned list and its entries may be
 * null.
 */
package api

import com.privivia.braintrainingapp23.models.MusicPath
import retrofit2.Call
import retrofit2.http.GET

interface MusicApi {
    @GET("music_paths")
    fun getMusicPaths(): Call<List<MusicPath?>?>
}
