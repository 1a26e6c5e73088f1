/*
 * Gson-mapped description of one plugin-center plugin: its identity, display data, mutex group,
 * running flag and nested Android config with id and version. It also holds load listeners.
 * addLoadingListener and removeLoadingListener maintain a lazily created listener list. onFinish
 * reports a load result on the main thread to that list and then to the older single listener. The
 * copy constructors duplicate the data and copy listeners only on request. The Android id links
 * this record to the local plugin registry for action maps and active mode.
 */
package com.garvato.liveapi.plugincenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.plugin.PluginCenter;
import com.yy.mobile.plugin.PluginInfo;
import com.yy.mobile.plugin.Plugins;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.garvato.liveapi.plugincenter.event.LoadPluginListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class SinglePluginInfo {

    /**
     * 插件的id
     */
    @SerializedName("pluginId")
    public long pluginId;

    /**
     * 插件名称
     */
    @SerializedName("pluginName")
    public String pluginName = "";

    /**
     * 角标  图片Url
     */
    @SerializedName("icon")
    public String icon = "";

    /**
     * 是否显示Icon
     */
    @SerializedName("showIcon")
    public boolean showIcon;

    /**
     * 互斥分组id
     */
    @SerializedName("mutexGroupId")
    public long mutexGroupId;

    /**
     * 表示插件是否正在运行
     */
    @SerializedName("living")
    public boolean living;

    /**
     * Has no SerializedName but starts as "", and copies keep it non-null through nonNullString.
     */
    public String payload = "";

    /**
     * May stay null; a copy gets its own HashMap only when the source has one.
     */
    public HashMap<String, String> msgType;

    /**
     * Nested config read from JSON; getAndroidId and getVersion navigate it and return "" when a
     * level is missing.
     */
    @SerializedName("pluginConfig")
    public PluginConfig pluginConfig;



    /**
     * 客户端是否初始化该插件的标志位
     */
    public boolean isPositive;

    /**
     *  扩展信息
     */
    @SerializedName("extendString")
    public String extendInfo;


    /**
     * Gson skips transient fields, so this Bundle is neither read from nor written to JSON; copies
     * get a new Bundle built from the source.
     */
    public transient Bundle extend;

    @SerializedName("isNewPlugin")
    public boolean isNewPlugin;


    /**
     * Still notified in onFinish, after every listener in the list.
     */
    @Deprecated
    public LoadPluginListener loadPluginListener;

    /**
     * Created on the first addLoadingListener call, so it is null until then.
     */
    public List<LoadPluginListener> mLoadPluginListenerList;

    public SinglePluginInfo() {
    }

    /**
     * Copies data only; the new object starts with no listeners.
     */
    public SinglePluginInfo(@NonNull SinglePluginInfo other) {
        deepCopy(other, false);
    }

    /**
     * When copyReferenceOrNot is true, the listeners are shared with the source through a new
     * list.
     */
    public SinglePluginInfo(@NonNull SinglePluginInfo other, boolean copyReferenceOrNot) {
        deepCopy(other, copyReferenceOrNot);
    }

    /**
     * Ignores null and skips a listener already present by equals, so adding the same listener
     * twice notifies it once.
     */
    public void addLoadingListener(LoadPluginListener listener) {
        if (listener == null) {
            return;
        }
        if (mLoadPluginListenerList == null) {
            mLoadPluginListenerList = new ArrayList<>();
        }
        if (!mLoadPluginListenerList.contains(listener)) {
            mLoadPluginListenerList.add(listener);
        }
    }

    public void removeLoadingListener(LoadPluginListener listener) {
        // Nothing to do when the list is empty or was never created.
        if (listener == null || FP.empty(mLoadPluginListenerList)) {
            return;
        }
        mLoadPluginListenerList.remove(listener);
    }

    /**
     * Posts with a delay of 0, so even a main-thread caller sees listeners run later, in a
     * separate message. The pluginInfo argument is passed through as given and need not be this
     * object.
     */
    public void onFinish(SinglePluginInfo pluginInfo, LoadPluginListener.Result result) {
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // The list is read when the runnable runs, not when onFinish is called, so
                // listeners added or removed in between are seen; a copy is walked, so a listener
                // may add or remove listeners while it is told.
                if (!FP.empty(mLoadPluginListenerList)) {
                    for (LoadPluginListener listener : new ArrayList<>(mLoadPluginListenerList)) {
                        if (listener != null) {
                            listener.onFinish(pluginInfo, result);
                        }
                    }
                }
                if (loadPluginListener != null) {
                    loadPluginListener.onFinish(pluginInfo, result);
                }
            }
        }, 0);
    }

    /**
     * Called only from the constructors, so pluginConfig starts null here. setAndroidId then
     * builds a new PluginConfig and AndroidInfo, and the source's config objects are never shared.
     * Strings pass through nonNullString, except extendInfo, which may stay null, and version,
     * which may be null. The msgType map and the extend Bundle are copied into new containers. The
     * listener list is copied too, but the listener objects themselves stay shared.
     */
    private void deepCopy(@NonNull SinglePluginInfo other, boolean copyReferenceOrNot) {
        this.pluginId = other.pluginId;
        this.pluginName = this.nonNullString(other.pluginName);
        this.icon = this.nonNullString(other.icon);
        this.showIcon = other.showIcon;
        this.mutexGroupId = other.mutexGroupId;
        this.living = other.living;
        this.payload = this.nonNullString(other.payload);
        this.extendInfo = other.extendInfo;
        if (other.msgType != null) {
            this.msgType = new HashMap<>(other.msgType);
        }
        // Always creates a config on the copy, even if the source had none, in which case the id
        // becomes "".
        this.setAndroidId(this.nonNullString(other.getAndroidId()));
        this.setVersion(other.getVersion());
        this.isPositive = other.isPositive;

        if (other.extend != null) {
            this.extend = new Bundle(other.extend);
        }

        this.isNewPlugin = other.isNewPlugin;
        if (copyReferenceOrNot) {
            this.loadPluginListener = other.loadPluginListener;
            if (other.mLoadPluginListenerList != null) {
                this.mLoadPluginListenerList = new ArrayList<>(other.mLoadPluginListenerList);
            }
        }
    }

    @NonNull
    protected String nonNullString(String str) {
        // Turns null into "" so copied string fields are never null.
        return str == null ? "" : str;
    }

    @Override
    public String toString() {
        return "SinglePluginInfo {"
                + "pluginId=" + pluginId
                + ", pluginName='" + pluginName + '\''
                + ", icon='" + icon + '\''
                + ", showIcon=" + showIcon
                + ", mutexGroupId=" + mutexGroupId
                + ", living=" + living
                + ", payload='" + payload + '\''
                + ", msgType=" + msgType
                + ", androidId='" + getAndroidId() + '\''
                + ", androidVersion='" + getVersion() + '\''
                + ", isPositive=" + isPositive
                + ", extend=" + extend
                + ", isNewPlugin=" + isNewPlugin
                + "}";
    }


    /**
     * Wrapper for the "android" JSON object that holds the Android plugin id and version.
     */
    public static class PluginConfig {
        @SerializedName("android")
        public AndroidInfo androidInfo;
    }

    public static class AndroidInfo {
        @SerializedName("id")
        public String androidId;

        @SerializedName("version")
        public String version;
    }

    public String getAndroidId() {
        if (pluginConfig == null) {
            return "";
        }

        if (pluginConfig.androidInfo == null) {
            return "";
        }

        // Returns "" only when a level is missing; a present AndroidInfo with a null id still
        // yields null.
        return pluginConfig.androidInfo.androidId;
    }

    public void setAndroidId(String androidId) {
        // Creates missing levels first, so setting never throws for lack of a config.
        if (pluginConfig == null) {
            pluginConfig = new PluginConfig();
        }

        if (pluginConfig.androidInfo == null) {
            pluginConfig.androidInfo = new AndroidInfo();
        }

        pluginConfig.androidInfo.androidId = androidId;
    }

    public String getVersion() {
        if (pluginConfig == null) {
            return "";
        }

        if (pluginConfig.androidInfo == null) {
            return "";
        }

        // Same fallback as getAndroidId: "" for a missing level, but the raw value, possibly null,
        // otherwise.
        return pluginConfig.androidInfo.version;
    }

    public void setVersion(String version) {
        // Creates missing levels the same way setAndroidId does.
        if (pluginConfig == null) {
            pluginConfig = new PluginConfig();
        }

        if (pluginConfig.androidInfo == null) {
            pluginConfig.androidInfo = new AndroidInfo();
        }

        pluginConfig.androidInfo.version = version;
    }

    @Nonnull
    public Map<String, String> getPluginCenterActionMap() {
        // When no local plugin matches the Android id, PluginCenter's default action map is
        // returned instead.
        PluginInfo pi = Plugins.fromPluginId(this.getAndroidId());
        return pi != null ? pi.pluginCenterActionMap() : PluginCenter.defaultActionMap();
    }

    public boolean isMultiActiveSupport() {
        PluginInfo pi = Plugins.fromPluginId(this.getAndroidId());
        // False when the plugin is unknown locally; true only when its active mode is MULTI.
        return pi != null && pi.activeMode() == PluginInfo.ActiveMode.MULTI;
    }
}
