package com.yy.mobile.liveapi.necklace

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import com.yy.mobile.util.log.MLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the beads of one owner and tells [NecklaceView] which of them to show, in config order.
 */
class NecklaceViewModule : ViewModel(), NecklaceContext {
    companion object {
        private const val TAG = "NecklaceViewModule"
    }

    /** A registered bead, its config and whether it wants to be shown. */
    class ShadowBead(val realBead: Bead?, val config: BeadsConfig) {
        /**
         * One per bead; true asks to be shown, false to be hidden.
         */
        val expectedVisible = MutableLiveData<Boolean>()
        /** Set when the bead enters the list; NecklaceView clears it once told. */
        var isChangeToVisible = false

        /**
         * Set before any observer is attached, so observeForever in register delivers true at
         * once.
         */
        init {
            expectedVisible.value = true
        }
    }

    /** The expected-visible beads in config order, re-emitted whenever that changes. */
    val observableCurNecklace = MutableLiveData<List<ShadowBead>>()

    // Every registered bead, shown or not, sorted by config order.
    private val shadowBeads = ArrayList<ShadowBead>()
    /**
     * Holds pending config fetches; destroyBead clears it so late results are dropped.
     */
    private val disposables = CompositeDisposable()
    /**
     * One shared observer: any bead's expectedVisible change recomputes the whole list.
     */
    private val visibleObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            update()
        }
    }

    fun register(factory: BeadFactory, beadsId: BeadsId, lifecycle: Lifecycle) {
        // A bead is made only when the fetched configs hold an entry with its id.
        disposables.add(BeadsConfigRepository.getBeadsConfigs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ configs ->
                    val config = configs.firstOrNull { it.id == beadsId.id }
                    if (config == null) {
                        MLog.info(TAG, "no config for $beadsId")
                        return@subscribe
                    }
                    // The factory may decline to make a bead.
                    val bead = factory.create(this, lifecycle, config) ?: return@subscribe
                    val shadowBead = ShadowBead(bead, config)
                    shadowBeads.add(shadowBead)
                    // sortBy is stable, so equal orders keep registration order. E.g. registering
                    // pk (order 2) before gift (order 1) still gives [gift, pk].
                    shadowBeads.sortBy { it.config.order }
                    // Delivers the current true at once, which puts the bead in the list.
                    shadowBead.expectedVisible.observeForever(visibleObserver)
                }, { MLog.error(TAG, it) }))
    }

    /**
     * Null until the config has arrived and the factory made a bead for this id.
     */
    fun getBead(beadsId: BeadsId): Bead? =
            shadowBeads.firstOrNull { it.config.id == beadsId.id }?.realBead

    /** Drops every bead, pending registrations too, and empties the list. */
    fun destroyBead() {
        // Disposed first, so registrations whose configs are still on the way add nothing later.
        disposables.clear()
        // Detached so later visibility changes no longer call update.
        shadowBeads.forEach { it.expectedVisible.removeObserver(visibleObserver) }
        shadowBeads.clear()
        // An empty list tells the view to drop every bead.
        observableCurNecklace.value = emptyList()
    }

    fun onOrientationChanged(isLandscape: Boolean) {
        shadowBeads.forEach { it.realBead?.onOrientationChanged(isLandscape) }
    }

    /** True while a NecklaceView observes the list, i.e. its owner is started. */
    override fun isVisible(): Boolean = observableCurNecklace.hasActiveObservers()

    override fun onCleared() {
        // The end of the ViewModel also tears down every bead.
        destroyBead()
    }

    // Re-entered when NecklaceView hides a viewless bead from inside onChanged; the value is
    // already the list being dispatched, so the diff is taken against it.
    private fun update() {
        val oldList = observableCurNecklace.value ?: emptyList()
        // Follows shadowBeads, so the list stays in config order.
        val newList = shadowBeads.filter { it.expectedVisible.value == true }
        // ShadowBead has no equals, so lists match by identity; an unchanged list is not emitted
        // again.
        if (newList == oldList) return
        // Indices are those of the old list; each action gets its own copy of the new list.
        oldList.forEachIndexed { index, it ->
            if (it !in newList) RemoveShadowBeadAction(index, ArrayList(newList)).invoke(it)
        }
        // Flagged before emitting, so observers can tell which beads just entered.
        newList.forEach { if (it !in oldList) it.isChangeToVisible = true }
        observableCurNecklace.value = newList
    }
}
