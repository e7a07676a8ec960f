/*
 * Declares one Retrofit GET on the spell_check path returning a list of SpellCheckResponse.
 */
package network

import com.privivia.braintrainingapp23.models.SpellCheckResponse
import retrofit2.Call
import retrofit2.http.GET

interface ApiService {
    @GET("spell_check")
    fun getSpellCheck(): Call<List<SpellCheckResponse>>
}
