/*
 * Hosts the navigation graph and links the screens to a bound media service and a music cache. On
 * creation it requests music paths on an IO coroutine, and the callback for that request downloads
 * each file into cacheDir. It also binds MediaPlayerService and keeps the service once connected,
 * so cached files can be played or stopped by name. Back presses are routed by the current
 * destination, and the connection is unbound on destroy.
 */
package com.privivia.braintrainingapp23.activities

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import network.ApiClient
import api.MusicApi
import app.binding.ActivityHomeBinding
import app.ui.animation.StreamUtils
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.fragments.GameFragment
import com.privivia.braintrainingapp23.models.GameStatus
import com.privivia.braintrainingapp23.services.MediaPlayerService
import dialogs.ExitDialog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeBinding

    /**
     * Stays null until onServiceConnected runs; playCachedFile and stopCachedFile do nothing while
     * it is null.
     */
    private var mediaPlayerService: MediaPlayerService? = null
    /**
     * Kept so that onDestroy can unbind the same connection that was bound.
     */
    private var connection: ServiceConnection? = null

    private fun bindMediaService(connection: ServiceConnection) {
        Intent(this, MediaPlayerService::class.java).also { intent ->
            bindService(intent, connection, BIND_AUTO_CREATE)
            Log.d("HomeActivity", "binding")
            // startService is issued only when the service already appears among the running
            // services; otherwise the binding alone, with BIND_AUTO_CREATE, creates it.
            if (isServiceRunning(this, MediaPlayerService::class.java)) {
                startService(intent)
            }
        }
    }

    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE lifts the limit on returned entries; matching is by fully qualified class
        // name.
        for (info in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == info.service.className) {
                return true
            }
        }
        return false
    }

    fun playCachedFile(fileName: String) {
        mediaPlayerService?.playMusic(cacheDir.absolutePath + "/" + fileName, false)
    }

    fun stopCachedFile(fileName: String) {
        mediaPlayerService?.stopMusic(cacheDir.absolutePath + "/" + fileName)
    }

    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // From the finish screen, back goes to the dashboard; on the dashboard, it asks whether to
        // exit; any other destination uses default handling.
        when (navController.currentDestination?.id) {
            R.id.gameFinishFragment -> {
                navController.navigate(R.id.dashboardFragment)
            }
            R.id.gameFragment -> {
                // Takes the first child fragment of the nav host as the visible game screen.
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                        ?.childFragmentManager?.fragments?.get(0)
                if(fragment is GameFragment) {
                    val gameView = fragment.gameView
                    // A running game is paused and a paused one ignores back. Only a game in any
                    // other status, or a missing game view, leaves for the dashboard.
                    if(gameView?.gameStatus == GameStatus.PLAYING) {
                        gameView.pauseGame()
                        return
                    } else if(gameView?.gameStatus == GameStatus.PAUSED) {
                        return
                    }
                }
                navController.navigate(R.id.dashboardFragment)
            }
            R.id.dashboardFragment -> {
                ExitDialog(this).show()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        CoroutineScope(Dispatchers.IO).launch {
            // Only the request is set up here; enqueue delivers the result to MusicPathCallback,
            // which starts the downloads.
            ApiClient.getRetrofit(this@HomeActivity)?.create(MusicApi::class.java)?.getMusicPaths()?.enqueue(MusicPathCallback(this@HomeActivity))
        }
        val connection = object : ServiceConnection {

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val binder = service as MediaPlayerService.LocalBinder
                mediaPlayerService = binder.getService()
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
        bindMediaService(connection)
        this.connection = connection
    }

    override fun onDestroy() {
        connection?.let { unbindService(it) }
        super.onDestroy()
    }

    companion object {
        /**
         * Gives MusicPathCallback access to the private download. It does blocking network I/O, so
         * it is called from IO coroutines.
         */
        fun downloadFromUrl(activity: HomeActivity, path: String) {
            return activity.downloadToCache(path)
        }
    }

    private fun downloadToCache(url: String) {
        val conn = URL(url).openConnection()
        conn.connect()
        val input = BufferedInputStream(conn.getInputStream())
        // The cache file name is the text after the last slash; for example, a/b/song.mp3 becomes
        // song.mp3, so URLs that share a last segment map to one file.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val contentDir = this.cacheDir.absolutePath
        val cachedFile = File(contentDir, fileName)
        // An already cached file is not downloaded again; the stream opened for it is closed.
        if (cachedFile.exists()) {
            input.close()
            return
        }
        StreamUtils.copyStream(input, FileOutputStream(cachedFile))
        return
    }
}
