/*
 * Shows a gift guide tip with a down arrow, anchored on an icon. show stores the text and passes a
 * 3000 duration to the base class, and createQuickTip builds the tip from that text.
 */
package com.yy.mobile.liveapi.necklace

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garvato.liveapi.R
import java.lang.ref.WeakReference

/**
 * The activity is held in a WeakReference, so the tip does not keep it reachable.
 */
class GiftTip(bead: Bead, context: Activity?, private val lazyGetIcon: () -> View) : BeadTips(bead, WeakReference(context)) {
    private var tipStr = ""

    @SuppressLint("InflateParams")
    override fun createQuickTip(): QuickTip {
        // The icon is obtained here, when the tip is built, rather than when GiftTip is
        // constructed.
        val icon = lazyGetIcon()
        val content: TextView = LayoutInflater.from(icon.context).inflate(R.layout.layout_hot_gift_guide_tip, null) as TextView
        content.text = tipStr

        return QuickTips.of(icon.context)
                .content(content)
                .arrowDown(R.drawable.hot_gift_tip_arrow)
                .on(icon)
    }

    fun show(tipStr: String) {
        // Stored before the base show runs, because createQuickTip reads tipStr when building the
        // content.
        this.tipStr = tipStr
        show(3000)
    }
}
