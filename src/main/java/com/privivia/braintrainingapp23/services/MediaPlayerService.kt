package com.privivia.braintrainingapp23.services

import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import android.util.Log

import androidx.lifecycle.LifecycleService

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps one MediaPlayer per path, so a path already played reuses its player rather than building
 * a new one.
 */
class MediaPlayerService : LifecycleService() {
    private val binder: IBinder = LocalBinder()
    private var players: HashMap<String, MediaPlayer>? = null
    fun playMusic(path: String,looping: Boolean) {
        // Created lazily because a bound client can call this before any start command has created
        // the map.
        if (players == null){
            players = HashMap()
        }
        // Player lookup and setup run off the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            var mPlayer : MediaPlayer? = players?.get(path)
            // A player already in the map for this path is started directly; one that is released
            // meanwhile, or can't start yet, throws and is passed over.
            try {
                mPlayer?.start()
            } catch (e: IllegalStateException) {
            }
            if (mPlayer ==null) {
                try {
                    mPlayer = MediaPlayer()
                    mPlayer.setDataSource(path)
                    // Stored only once it has its file, so a sound asked for before it is cached
                    // gets a new player next time.
                    players?.put(path,mPlayer)
                    mPlayer.isLooping = looping
                    // start() is called only once async preparation completes, since starting an
                    // unprepared player is invalid.
                    mPlayer.setOnPreparedListener {
                        mPlayer?.start()
                    }
                    // A file that fails to prepare drops its player, so the next play builds a new
                    // one.
                    mPlayer.setOnErrorListener { mp, _, _ ->
                        players?.remove(path, mp)
                        mp.release()
                        true
                    }
                    mPlayer.prepareAsync()
                } catch (e: Exception) {
                    // A player that can't take its file is not kept, so it is released.
                    mPlayer?.release()
                }
            }
        }
    }

    fun stopMusic(path: String) {
        // A stopped player cannot start again unprepared, so it is dropped and the next play of the
        // path builds a new one.
        val mPlayer : MediaPlayer? = players?.remove(path)
        mPlayer?.stop()
        mPlayer?.release()
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService needs the super call to dispatch its lifecycle event.
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.d("MediaPlayerService", "serviceStarted")
        // Each start command begins with an empty map; the earlier players are released with it.
        players?.values?.forEach { it.release() }
        players = HashMap()
        // The system may recreate the service after killing it, then passing a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        players?.values?.forEach { it.release() }
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        fun getService() : MediaPlayerService {
            return this@MediaPlayerService
        }
    }

    companion object
}
