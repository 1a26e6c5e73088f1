/*
 * Collects the settings for a user's personal info card through chained setters, then passes
 * itself to a registered PersonalInfoCardShowApi, which creates the dialog. The constructor stores
 * the uid and presets the sign-anchor flag from the cached profile. show picks a FragmentManager,
 * calls build and shows the result, and build may run only once per instance. isSignAnchor
 * combines the stored flag with the current top mic when the check is on.
 */
package com.yy.mobile.liveapi.user.personalinfocard

import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.view.View

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.liveapi.user.PersonalInfoCardShowApi
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.garvato.core.ICoreManagerBase
import com.garvato.core.profile.EntUserInfo
import com.garvato.core.profile.IProfileCore

import java.util.HashMap

/**
 * 个人信息卡的生成
 *
 * @property personalInfoCardParams 各类基本数据参数
 * @property personalInfoCardListener 对应个人信息卡的回调
 */
open class PersonalInfoCardBuilder constructor(uid: Long) {

    var personalInfoCardListener: PersonalCardListener? = null
    /**
     * Set by withFragmentManager or withChildFragmentManager, whichever runs last; when it is
     * null, show falls back to getCurFragmentManager.
     */
    private var fragmentManager: FragmentManager?=null
    /**
     * Set by build before the uid check, so a build that returns null still uses up the builder;
     * subclasses that override build share this guard.
     */
    protected var curBuilderIsShowing = false

    private var isSignAnchor = false

    /**
     * Decides whether isSignAnchor also requires the uid to hold the top mic. setIsReplay and
     * setIsSignAnchor on a replay turn it off, setCanCheckAnchorMicOrder can turn it back on, and
     * the last of these calls wins.
     */
    private var checkMicOrderWhenAnchorCardShow=true


    private var personalInfoCardParams = PersonalInfoCardParams()

    val params: PersonalInfoCardParams
        get() = personalInfoCardParams

    /**
     * Replaces the whole params object, so the uid set by the constructor is lost unless the
     * passed params carry one; null keeps the current params.
     */
    fun setParams(params: PersonalInfoCardParams?): PersonalInfoCardBuilder {
        if (null != params) this.personalInfoCardParams = params
        return this
    }

    fun setUid(uid: Long): PersonalInfoCardBuilder {
        params.setUid(uid)
        return this
    }

    /**
     * Reads isReplay from the current params, so setIsReplay(true) must come first for the replay
     * case to skip the mic check.
     */
    fun setIsSignAnchor(isSignAnchor: Boolean): PersonalInfoCardBuilder {
        if (this.params.isReplay) {
            return setIsSignAnchor(isSignAnchor, false)
        }else{
            return setIsSignAnchor(isSignAnchor, true)
        }
    }

    fun setIsSignAnchor(isSignAnchor: Boolean,checkMicOrderWhenShow:Boolean): PersonalInfoCardBuilder {
        this.isSignAnchor = isSignAnchor
        checkMicOrderWhenAnchorCardShow=checkMicOrderWhenShow
        return this
    }

    fun setCanCheckAnchorMicOrder(check:Boolean): PersonalInfoCardBuilder {
        checkMicOrderWhenAnchorCardShow=check
        return this
    }


    /**
     * With the check on, the stored flag counts only while this uid is the current top mic: uid
     * 100 with top mic 100 gives true, and with top mic 200 gives false. With the check off, the
     * stored flag is returned unchanged.
     */
    fun isSignAnchor(): Boolean {
        if (checkMicOrderWhenAnchorCardShow){
            return if (isSignAnchor){
                (params.getUid()==ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId())
            }else{
                false
            }
        }
        return isSignAnchor
    }

    fun setUserHdid(hdid: String?): PersonalInfoCardBuilder {
        if (null != hdid) this.params.setUserHdid(hdid)
        return this
    }

    fun setUserIcon(iconUrl: String?): PersonalInfoCardBuilder {
        if (null != iconUrl) this.params.userIconUrl = iconUrl
        return this
    }

    fun setShowAnchorOperateGuide(showGuide: Boolean): PersonalInfoCardBuilder {
        this.params.isShowAnchorOperateGuide = showGuide
        return this
    }
    fun setHasDimBehind(hasDimBehind: Boolean): PersonalInfoCardBuilder {
        this.params.isHasDimBehind = hasDimBehind
        return this
    }

    fun setShowTrasureLove(showTrasureLove: Boolean): PersonalInfoCardBuilder {
        this.params.setShowTrasureLove(showTrasureLove)
        return this
    }

    fun setShowContribution(showContribution: Boolean): PersonalInfoCardBuilder {
        this.params.setShowContribution(showContribution)
        return this
    }

    fun setHasNoble(hasNoble: Boolean): PersonalInfoCardBuilder {
        params.showNobel = hasNoble
        return this
    }


    fun setIsReplay(isReplay: Boolean): PersonalInfoCardBuilder {
        this.params.setReplay(isReplay)
        checkMicOrderWhenAnchorCardShow=false
        return this
    }

    /**
     * 原生按钮是否显示, 给对应开发者进行按需配置
     */
    fun setViewsVisibility(viewsVisibility: HashMap<PersonalInfoCardParams.OrignBtn, Boolean>?): PersonalInfoCardBuilder {
        params.setOrignBtnsVisibility(viewsVisibility)
        return this
    }

    fun addViewVisibility(view: PersonalInfoCardParams.OrignBtn, show: Boolean): PersonalInfoCardBuilder {
        params.addViewVisibility(view, show)
        return this
    }

    /**
     * 设置个人信息卡相关回调
     */
    fun setListener(listener: PersonalCardListener?): PersonalInfoCardBuilder {
        this.personalInfoCardListener = listener
        return this
    }

    @Deprecated(message = "请传入欲跟随的生命周期的FragmentManager， 请使用")
    fun withFragmentManager(fragmentManager: FragmentManager?): PersonalInfoCardBuilder {
        this.fragmentManager = fragmentManager
        return this
    }

    fun withChildFragmentManager(fragmentManager: FragmentManager?): PersonalInfoCardBuilder {
        this.fragmentManager = fragmentManager
        return this
    }

    /**
     * 构建个人信息卡, 具体的ui实现通过 [PersonalInfoCardShowApi] 获取.
     * 每个builder只能构建一次, uid无效时返回null.
     */
    open fun build(): DialogFragment? {
        if (curBuilderIsShowing) {
            throw Exception("method build can only call once")
        }
        curBuilderIsShowing = true

        // A uid of 0 or below yields null without asking the API.
        return if (params.uid > 0) {
            // Returns null if the API is not registered.
            val personalInfoShowApi = CoreApiManager.getInstance().getApi(PersonalInfoCardShowApi::class.java)
            // The API receives the builder itself, so it can read params, the listener and
            // isSignAnchor from it.
            personalInfoShowApi?.getPersonalInfoCard(this)
        } else {
            MLog.error("PersonalInfoCardBuilder", "uid less than 0")
            null
        }
    }

    fun show(): DialogFragment? {
        return show("")
    }

    fun show(tag: String): DialogFragment? {
        val curFm = fragmentManager?: getCurFragmentManager()

        curFm?.let {
            // Showing after the manager has saved its state would make the fragment commit throw,
            // so the dialog is skipped and build is not called.
            if (!it.isStateSaved){
                val dialogFragment = build()
                dialogFragment?.let {
                    it.show(curFm,tag)
                }
                return dialogFragment
            }else{
                MLog.error("PersonalInfoCardBuilder","fragmentmanager has onSaveInstanceState")
            }

        }

        // Reached both when no manager was found and when its state was already saved.
        MLog.error("PersonalInfoCardBuilder","fragmentManager is null")
        return null
    }

    fun isSelf():Boolean {
        return this.personalInfoCardParams.uid == LoginUtil.getUid()
    }

    /**
     * Returns null when the dialog link core is missing, its activity check fails, the referenced
     * context is gone, or the context is not a FragmentActivity.
     */
    open fun getCurFragmentManager(): FragmentManager? {
        val dialogLinkManager = ICoreManagerBase.getCore(IDialogLinkManagerCore::class.java)?.dialogLinkManager
        dialogLinkManager?.let {
            if (!it.checkActivityValid()){
                return null
            }
            val act = it.mContext?.get()
            if (act != null && act is FragmentActivity) {
                return act.supportFragmentManager
            }
        }
        return null
    }


    /**
     * Every click hook returns false unless a subclass overrides it.
     */
    abstract class PersonalCardListener {
        /**
         * 个人信息卡进行相关设置后, 暂不create, 给出回调, 交给开发者自主选择走默认[PersonalInfoCardBuilder.build]还是自定义的
         */
        open fun onPrePersonalCardShow(builder:PersonalInfoCardBuilder){}

        open fun onHeadClick(uid: Long) = false
        open fun onProfileClick(uid: Long) = false
        open fun onWorkClick(uid: Long) = false
        open fun dispatchBtnsClick(uid: Long, btn: PersonalInfoCardParams.OrignBtn, view: View) = false
    }

    companion object {}

    /**
     * Placed after all property declarations so that personalInfoCardParams is already initialized
     * when this block runs, because Kotlin runs initializers in declaration order.
     */
    init {
        this.personalInfoCardParams.setUid(uid)
        val profileCore = ICoreManagerBase.getCore(IProfileCore::class.java)
        val cachedProfileInfo: EntUserInfo? = profileCore?.getCachedProfileInfo(uid)
        // The flag starts true only when the profile core exists and holds a cached profile for
        // this uid with userType 1; later setIsSignAnchor calls override it.
        isSignAnchor = profileCore != null && cachedProfileInfo != null && cachedProfileInfo.userType == 1
    }

}
