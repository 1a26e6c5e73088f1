/*
 * Loads the bead config list over HTTP and keeps it in memory once a request succeeds.
 * getBeadsConfigs returns the cached list right away. Otherwise, under the object lock, the first
 * caller creates a BehaviorSubject and sends the request, and callers that arrive while it is
 * pending share that same subject through firstOrError. The callback fills the cache and emits on
 * success, or errors the subject on failure, then clears it so the next call starts a new request.
 * Initializing the object starts a fetch at once.
 */
package com.yy.mobile.liveapi.necklace

import com.teldafen.mobile.spdt.Spdt
import com.yy.mobile.util.log.MLog
import com.garvato.core.utils.HttpRequest
import com.garvato.core.utils.JsonArrayResponseCallback

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

object BeadsConfigRepository {

    /**
     * 挂件列表配置。
     */
    private var beadsConfigList: List<BeadsConfig>? = null

    /**
     * 完成时的结果用于通知其他等待的邻居。
     */
    @Volatile
    private var waitingResult: Subject<List<BeadsConfig>>? = null

    init {
        // Starts loading on first access to the object; the empty handlers ignore both the result
        // and any error.
        getBeadsConfigs().subscribe({ }, { })
    }

    /**
     * 获取全部配置。
     *
     * 异步方法。
     * 饿汉模式，最早调用的人如果失败了，其他人都会失败。并且周而复始。
     *
     * @return 挂件列表配置。
     */
    fun getBeadsConfigs(): Single<List<BeadsConfig>> {
        MLog.debug("BeadsConfigRepository", "getBeadsConfigs, beadsConfigList is null? ${beadsConfigList == null}")
        // Once the cache is set it is never fetched again, and an empty list counts as a valid
        // cached value.
        if (beadsConfigList != null) {
            MLog.info("BeadsConfigRepository", "get from cache, $beadsConfigList")
            return Single.just(beadsConfigList!!)
        }

        // The lock ensures only one request is started while one is still pending.
        return synchronized(this) {
            if (waitingResult == null) {
                MLog.info("BeadsConfigRepository", "queue is null")
                // A BehaviorSubject replays its latest value, so a caller that subscribes just
                // after onNext still gets the list.
                waitingResult = BehaviorSubject.create()


                HttpRequest.sendRequest(
                        Spdt.of(SpdtBeadsConfig::class.java).configUrl,
                        object : JsonArrayResponseCallback<BeadsConfig>(BeadsConfig::class.java) {
                            override fun onSuccess(result: List<BeadsConfig>?) {
                                if (result != null) {
                                    MLog.info("BeadsConfigRepository", "get from network, $result")
                                    // 如果是空的列表也是有效的
                                    beadsConfigList = result
                                    // Waiting callers are notified before the subject is cleared,
                                    // and later calls hit the cache instead.
                                    waitingResult?.onNext(result)
                                    waitingResult = null
                                } else {
                                    // A null body is treated as a failure and nothing is cached,
                                    // so the next call sends a new request.
                                    waitingResult?.onError(Throwable("the result is null"))
                                    waitingResult = null
                                }
                            }

                            override fun onResultFailure(code: Int, message: String) {
                                waitingResult?.onError(Throwable(message))
                                waitingResult = null
                            }

                            override fun onFailure() {
                                super.onFailure()
                                waitingResult?.onError(Throwable("the request is error"))
                                waitingResult = null
                            }
                        }
                )
            }

            // Yields an error Single when the callback has already cleared the subject by the time
            // this line runs.
            waitingResult?.firstOrError() ?: Single.error(Throwable("the waitingResult is null"))
        }
    }

}
