/*
 * Gives callers a proxy for registering, fetching and removing beads in a NecklaceViewModule
 * scoped to a FragmentActivity or Fragment. of returns null once the owner is destroyed. Each
 * proxy call fetches the module again from the owner's ViewModel store, keyed by the owner's
 * toString, so calls that use the same key get the same module.
 */
package com.yy.mobile.liveapi.necklace

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

object Necklace {
    @JvmStatic
    fun of(context: LifecycleOwner): ViewModelProxy? {
        return if (context.lifecycle.currentState == Lifecycle.State.DESTROYED) {//已销毁时不再创建代理，避免创建出无法随生命周期回收的NecklaceViewModule
            null
        } else ViewModelProxy(context)
    }

    class ViewModelProxy(val context: LifecycleOwner) {//对外暴露的代理
        fun register(beadFactory: BeadFactory, beadsId: BeadsId): ViewModelProxy {
            // Returns this so register calls can be chained. If there is no module, the call does
            // nothing.
            getViewModule()?.register(beadFactory, beadsId, context.lifecycle)
            return this
        }

        fun unregister() {
            getViewModule()?.destroyBead()
        }

        fun getBead(beadsId: BeadsId): Bead? {
            return getViewModule()?.getBead(beadsId)
        }

        private fun getViewModule(): NecklaceViewModule? {
            return when (context) {
                is FragmentActivity -> {
                    ViewModelProviders.of(context).get(
                            context.toString(),
                            NecklaceViewModule::class.java
                    )//获取ViewModel 与Activity生命周期关联。在Activity对应的生命周期中自动取消
                }
                is Fragment -> {
                    ViewModelProviders.of(context).get(
                            context.toString(),
                            NecklaceViewModule::class.java
                    )//获取ViewModel 与Fragment生命周期关联。在Fragment对应的生命周期中自动取消
                }
                else -> {
                    // Owners that are neither FragmentActivity nor Fragment get no module, so
                    // register and unregister do nothing and getBead returns null.
                    null
                }
            }
        }
    }
}
