/*
 * Shows a popup tip anchored to a rectangle taken from the builder or from the parent view's
 * visible bounds, and can dismiss it after a delay. All timing goes through one main-looper
 * handler: a timed dismiss is a delayed message, a deferred show is a posted runnable, and dismiss
 * clears both.
 */
package com.yy.mobile.liveapi.necklace

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View

internal class QuickTipImpl(private val builder: QuickTipsBuilderImpl) : QuickTip {
    val popupWindow = QuickTipPopupWindow(builder)
    val msg = 1
    var showing = false
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (it.what == msg) {
            popupWindow.dismiss()
            showing = false
        }
        true
    })

    override fun show(): QuickTip {
        // Drops any earlier timed dismiss, so a repeated show is not cut short by an old delay.
        handler.removeMessages(msg)
        val parent = builder.parentView
        val anchorRect = builder.anchorRect
        if (anchorRect == null) {
            // Parent may not be laid out yet; measure its bounds on the next loop pass
            if (parent.left == 0) {
                handler.post {
                    showInner(parent)
                }
            } else {
                showInner(parent)
            }
        } else {
            showInner(parent, anchorRect)
        }

        return this
    }

    private fun showInner(parent: View, anchorRect: Rect? = null) {
        // Without an explicit anchor, the parent's on-screen visible bounds are measured here.
        val rect = anchorRect ?: Rect().also { parent.getGlobalVisibleRect(it) }
        popupWindow.show(parent, rect, builder.topFirst)
        showing = true
    }

    override fun show(duration: Long): QuickTip {
        show()
        handler.sendEmptyMessageDelayed(msg, duration)
        return this
    }

    /**
     * Also cancels the pending timed dismiss and a deferred show so neither can fire later.
     */
    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        popupWindow.dismiss()
        showing = false
    }

    override fun isShowing(): Boolean {
        return showing
    }
}
