/*
 * Defines the callback that reports how a plugin load attempt ended. The caller receives the
 * plugin's info and one Result value naming the outcome.
 */
package com.garvato.liveapi.plugincenter.event;

import android.support.annotation.MainThread;

import com.garvato.liveapi.plugincenter.SinglePluginInfo;

public interface LoadPluginListener {

    /**
     * SUCCEED is the only success value. Renaming or removing a constant breaks any implementation
     * that switches on Result.
     */
    enum Result {
        /**
         * 开启插件成功
         */
        SUCCEED,
        /**
         * 插件中心关闭
         */
        CLOSED,
        /**
         * 插件已启动
         */
        HAD_STARTED,
        /**
         * 其它插件已经启动
         */
        OTHER_PLUGIN_HAD_START,
        /**
         * 小版本配置更新失败
         */
        SMALL_CONFIG_UPDATE_FAIL,
        /**
         * 小版本安装失败
         */
        SMALL_SETUP_FAILED,
        /**
         * 获取插件信息失败
         */
        GET_PLUGIN_INFO_FAILED,
        /**
         * 插件信息更新失败
         */
        PLUGIN_CONFIG_UPDATE_FAILED,
        /**
         * 插件不在插件配置里
         */
        NOT_IN_CONFIG,
        /**
         * 插件信息不在插件中心
         */
        NOT_IN_PLUGIN_CENTER,
        /**
         * 加载超时
         */
        TIME_OUT,
        /**
         * 插件加载器还未初始化
         */
        PLUGIN_LOADER_NOT_INIT,
        /**
         * 未知失败
         */
        UNKNOWN_FAILED,
        /**
         * 不支持该接口
         */
        NOT_SUPPORT,
    }

    /**
     * @param info   插件信息
     * @param result 加载结果
     */
    @MainThread
    void onFinish(SinglePluginInfo info, Result result);

}
