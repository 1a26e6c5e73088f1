/*
 * A LinearLayout that shows a necklace of bead views supplied by a NecklaceViewModule. It only
 * works with a FragmentActivity context: it then gets the model from that activity, observes
 * observableCurNecklace, and rebuilds its children in list order on every change. Beads with no
 * view are marked not expected to be visible. Beads newly turned visible are told so, along with
 * their index. Orientation changes flip the layout direction and are passed on to the model.
 */
package com.yy.mobile.liveapi.necklace

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.yy.mobile.ui.utils.DimensUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.disposables.CompositeDisposable

open class NecklaceView : LinearLayout {
    private var viewModel: NecklaceViewModule? = null
    private var mCompositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "NecklaceView"
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        MLog.info(TAG, "init，context:$context")
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (context is FragmentActivity) {
            MLog.info(TAG, "init，context is FragmentActivity")
            // The key is the activity's toString(), so NecklaceViews in the same activity instance
            // share one model. With any other context, viewModel stays null and the view never
            // shows beads.
            val model = ViewModelProviders.of(context).get(context.toString(), NecklaceViewModule::class.java)
            MLog.info(TAG, "init，observableCurNecklace:" + model.observableCurNecklace)
            model.observableCurNecklace.observe(context, object : Observer<List<NecklaceViewModule.ShadowBead>> {
                override fun onChanged(curNecklace: List<NecklaceViewModule.ShadowBead>?) {
                    MLog.info(TAG, "add view list:" + curNecklace)
                    // Everything is removed first so that child order always matches the new list.
                    removeAllViews()
                    curNecklace?.forEach {
                        val realBead = it.realBead
                        val view = realBead?.view
                        if (view == null) {
                            // A bead without a view cannot be shown
                            it.expectedVisible.value = false
                        } else {
                            // A view can have only one parent, so it is detached from any previous
                            // parent before addView, which would otherwise throw.
                            val parent = view.parent
                            if (parent != null) {
                                if (parent is ViewGroup) {
                                    parent.removeView(view)
                                }
                            }
                            addView(view)
                            // Must come after addView, because setMargin casts to
                            // LinearLayout.LayoutParams, which addView guarantees.
                            setViewLayoutParams(view)

                            // isChangeToVisible is a one-shot flag, reset just below, so
                            // onVisibleChange(true) fires once per transition; indexOf returns the
                            // first equal bead's position.
                            if (it.isChangeToVisible) {
                                it.realBead?.onVisibleChange(true, curNecklace.indexOf(it))
                            }
                            it.isChangeToVisible = false

                        }
                        // Runs for every bead, including those without a view.
                        it.realBead?.onLayoutChanged()
                    }
                }
            })

            viewModel = model
            MLog.info(TAG, "init，viewmodule:$viewModel")
        }
    }

    open fun setViewLayoutParams(view: View) {
        // 4dp on each side, for example 8px at density 2.
        setMargin(view, DimensUtils.dip2pixel(view.context, 4.0f))
        view.visibility = View.VISIBLE
    }

    private fun setMargin(setMarginTarget: View, margin: Int) {
        val params = setMarginTarget.layoutParams as LinearLayout.LayoutParams
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        params.setMargins(margin, margin, margin, margin)
        setMarginTarget.layoutParams = params
    }

    fun onOrientationChanged(isLandscape: Boolean) {
        // In landscape the beads stack vertically.
        orientation = if (isLandscape) VERTICAL else HORIZONTAL
        viewModel?.onOrientationChanged(isLandscape)
    }
}
