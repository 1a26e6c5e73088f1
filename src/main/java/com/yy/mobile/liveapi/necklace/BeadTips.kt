/*
 * Shows a tip bubble for a Bead only in portrait, optionally closing it by itself after a delay.
 * show() checks necklace visibility, clear-screen mode and orientation, drops any current tip,
 * builds a new one through createQuickTip and posts a delayed main-looper message that calls
 * dismiss. Icon layout changes are throttled to 300 ms and re-show the tip with the time it has
 * left, and leaving portrait dismisses it. show and dismiss must run on the main thread, and the
 * throttle subscription is disposed on ON_DESTROY when the host is a FragmentActivity.
 */
package com.yy.mobile.liveapi.necklace

import android.app.Activity
import android.arch.lifecycle.GenericLifecycleObserver
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.app.FragmentActivity

import com.yy.mobile.util.isPortrait
import com.yy.mobile.util.isValid
import com.yy.mobile.util.log.MLog
import com.garvato.core.ICoreManagerBase
import com.garvato.core.uicore.ITouchCore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 竖屏气泡提示。
 *
 *
 * 设计：
 *
 *  * 需要考虑精灵图标布局变化，以调整气泡的位置；（详见 [BeadDecoration.onIconLayoutChange]）
 *  * 竖屏、横屏需调整气泡显示；（详见 [BeadDecoration.onOrientationChange]、[.show]、[.dismiss]）
 *  * 清屏模式后，需隐藏气泡；（详见 [.show]、[.dismiss]）
 *  * 根据濒幕时间自动隐藏气泡；（详见 [.show]、[.dismiss]）
 */
abstract class BeadTips
/**
 * 构造器。
 * @param bead
 * @param context
 */
constructor(private val bead: Bead, private val context: WeakReference<Activity>) : BeadDecoration {

    // The tip currently shown, or null when none is. Only makeSureQuickTip sets it and only
    // dismiss clears it.
    protected var quickTip: QuickTip? = null
        private set
    /**
     * 气泡消失的时间。单位：毫秒。
     */
    protected var dismissTime: Long = -1
    /**
     * 用于处理气泡自动消失操作的消息码。
     */
    protected val dismissTipMessage = 2
    // Main-looper handler that reacts only to dismissTipMessage by calling dismiss, and reports
    // every message as handled.
    private val handler: Handler

    // Receives layout-change events from onIconLayoutChange and feeds the throttled re-show
    // pipeline below.
    private val onLayoutChangeObservable: PublishSubject<Boolean>
    private val onLayoutChangeDis: Disposable

    init {
        handler = Handler(Looper.getMainLooper(), object: Handler.Callback{
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == dismissTipMessage) {
                    dismiss()
                }
                return true
            }
        })

        onLayoutChangeObservable = PublishSubject.create()
        // throttleLast emits only the last event in each 300 ms window, so a burst of layout
        // changes causes one re-show on the main thread.
        onLayoutChangeDis = onLayoutChangeObservable
            .throttleLast(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Boolean> {
                override fun accept(aBoolean: Boolean) {
                    if (quickTip != null) {
                        // Time left before auto-dismiss. For example, a tip shown at t=0 with 5000
                        // ms and re-laid-out at t=1200 is shown again with 3800 ms. When
                        // dismissTime is -1 (no timer), the value is negative and the tip is
                        // re-shown without a timer.
                        val duration = dismissTime - System.currentTimeMillis()
                        if (duration > 0) {
                            show(duration)
                        } else {
                            show()
                        }
                    }
                }
            })
        (context.get() as? FragmentActivity)?.lifecycle?.addObserver(object : GenericLifecycleObserver {
            override fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event?) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onLayoutChangeDis.dispose()
                }
            }
        })

        // Registers this tip with the bead as a BeadDecoration.
        bead.addDecoration(this)
    }

    /**
     * 显示气泡，不自动消失。
     */
    fun show() {
        // A duration of 0 schedules no auto-dismiss, because show only posts the message when
        // duration > 0.
        show(0)
    }

    /**
     * 显示气泡。
     * @param duration 气泡自动延迟消失的时长。
     */
    fun show(duration: Long) {
        checkMainThread("show")
        // Returns without showing anything while the necklace is not visible.
        if (!bead.necklace.isVisible()) {
            MLog.debug("PKCrownModule", "bead.necklace INVISIBLE")
            return
        }
        val iTouchCore = ICoreManagerBase.getCore(ITouchCore::class.java)
        // The tip is shown only in portrait, and only when clear-screen mode is off or the touch
        // core is unavailable.
        if ((iTouchCore == null || !iTouchCore.clearScreenSate) && context.get().isPortrait()) {
            val act = context.get()
            if (act != null && act.isValid()) {
                MLog.debug("PKCrownModule", "if")
                // Dismissing first cancels any pending timer and drops the old tip, so a fresh tip
                // is created and repeated calls never stack timers.
                dismiss()
                makeSureQuickTip().show()
                if (duration > 0L) {
                    MLog.debug("PKCrownModule", "duration > 0L")
                    // Stores an absolute deadline so the layout re-show can compute the time that
                    // remains.
                    dismissTime = System.currentTimeMillis() + duration
                    handler.sendEmptyMessageDelayed(dismissTipMessage, duration)
                }
            }
        }
    }

    /**
     * 隐藏气泡。
     */
    fun dismiss() {
        checkMainThread("dismiss")
        // Removes any pending auto-dismiss, so an old timer cannot close a tip shown later.
        handler.removeMessages(dismissTipMessage)
        if (quickTip != null) {
            quickTip!!.dismiss()
        }
        quickTip = null
        // -1 marks the state with no deadline.
        dismissTime = -1
    }

    /**
     * 气泡是否“显示”状态。
     *
     * `true` 为“显示”状态；否则，返回 `false`。
     */
    fun isShowing(): Boolean {
        // Returns false when no tip exists.
        return quickTip?.isShowing ?: false
    }

    // Creates the tip lazily and reuses it until dismiss clears the field.
    private fun makeSureQuickTip(): QuickTip {
        if (quickTip == null) {
            quickTip = createQuickTip()
        }
        return quickTip!!
    }

    /**
     * 创建气泡对象。
     *
     * 这个方法会保证气泡对象的唯一性。子类只需要实现这个方法即可，毋需关注气泡对象保持的问题。
     * @return 气泡对象。
     */
    protected abstract fun createQuickTip(): QuickTip

    // Events are forwarded only while a tip exists, and they pass through the 300 ms throttle.
    override fun onIconLayoutChange() {
        if (quickTip != null) {
            onLayoutChangeObservable.onNext(true)
        }
    }

    // Leaving portrait dismisses the tip; returning to portrait does not show it again by itself.
    override fun onOrientationChange() {
        if (!context.get().isPortrait()) {
            dismiss()
        }
    }

    // Throws a RuntimeException when called off the main looper. The handler callback and the
    // throttled subscriber already run on the main thread.
    private fun checkMainThread(methodName: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("This method '$methodName()' should be invoked in main thread.")
        }
    }

}
