/*
 * Warms Glide's cache with a fixed set of SVGA animations, loading them one at a time.
 * preload(Context) turns the group-to-names table into URLs and starts the chain at index 0. Each
 * load's target reports when it finishes or fails, which schedules the next index, and a
 * successful target is then released on the main thread.
 */
package com.yy.mobile.base.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.glideplugin.asSVGA
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object SVGAPreloadUtil {

    /**
     * Maps group folder to file names; mapOf keeps insertion order, so the 16 URLs (2 + 5 + 9)
     * load group by group in this order.
     */
    private val svgaFiles = mapOf(
        "norsvga" to listOf(
            "logo-revenge-start",
            "logo-start"
            ),
        "ranksvga" to listOf(
            "king-star",
            "rank-add",
            "rank-loss",
            "star-add",
            "star-loss"
        ),
        "ranksvga2" to listOf(
            "att_failed",
            "att_succ",
            "def_failed",
            "def_succ",
            "failed_and_upgrade",
            "no_upgrade",
            "rank_failed",
            "rank_succ",
            "succ_and_upgrade"
        )
    )

    @JvmStatic
    fun preload(context: Context) {

        // Binds the requests to the application lifecycle rather than to a screen's.
        val requestManager = Glide.with(context.applicationContext)

        val svgaUrlList = arrayListOf<String>()

        svgaFiles.forEach { entry ->
            entry.value.forEach {
                svgaUrlList.add(
                    "https://cdn-assets.example/assets/${entry.key}/${it}.svga")
            }
        }

        reSchedule(requestManager, 0, svgaUrlList)
    }

    fun reSchedule(requestManager: RequestManager, idx: Int, svgaUrlList: List<String>) {
        // Loads the urls one after another, each on the computation scheduler
        Schedulers.computation().scheduleDirect {
            // Past the last index the chain stops; an empty list schedules one task that does
            // nothing.
            if (idx < svgaUrlList.size) {
                preload(requestManager, svgaUrlList[idx]) {
                    reSchedule(requestManager, idx + 1, svgaUrlList)
                }
            }
        }
    }

    fun preload(
        requestManager: RequestManager,
        url: String,
        doComplete: (() -> Unit)
    ) {
        // The target keeps nothing from the resource; its only job is to report when the load
        // settles.
        requestManager.asSVGA().load(url).into(PreloadTarget(requestManager, doComplete))
    }

    private class PreloadTarget<Z>(
        private val requestManager: RequestManager,
        private val onComplete: (() -> Unit)
    ) : SimpleTarget<Z>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

        companion object {

            // Clears finished targets on the main thread
            private val HANDLER: Handler = Handler(
                Looper.getMainLooper()
            ) { message ->
                if (message.what == 1) {
                    (message.obj as PreloadTarget<*>).clear()
                    true
                } else {
                    // Messages with any other code are left unhandled.
                    false
                }
            }
        }

        override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
            // Clearing is posted rather than done inline, so it runs after this callback returns.
            HANDLER.obtainMessage(1, this).sendToTarget()
            onComplete.invoke()
        }

        /**
         * A failed url is not retried; the chain simply moves on to the next one.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            onComplete.invoke()
        }

        internal fun clear() {
            requestManager.clear(this)
        }
    }
}
