package com.privivia.braintrainingapp23.activities

import android.util.Log
import com.privivia.braintrainingapp23.models.MusicPath
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MusicPathCallback(
    private val activity: HomeActivity
) : Callback<List<MusicPath?>?> {

    override fun onResponse(call: Call<List<MusicPath?>?>, response: Response<List<MusicPath?>?>) {
        val responseBody: List<MusicPath?>? = response.body()
        // Only the first element's paths are used. A null body, empty list or null first element
        // does nothing. Each path downloads in its own coroutine, so one failure does not stop the
        // others.
        responseBody?.getOrNull(0)?.paths?.forEach { path: String ->
            CoroutineScope(
                Dispatchers.IO + LogErrorHandler(CoroutineExceptionHandler)
            ).launch {
                HomeActivity.downloadFromUrl(activity, path)
            }
        }
    }

    override fun onFailure(call: Call<List<MusicPath?>?>, t: Throwable) {
        // Failures are only logged. Nothing is retried.
        Log.d("HomeActivity", "failed")
    }
}
