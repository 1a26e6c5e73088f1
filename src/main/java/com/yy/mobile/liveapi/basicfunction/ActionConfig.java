package com.yy.mobile.liveapi.basicfunction;

public class ActionConfig {

	/**
	 * Lookups should use getTagName, since a tag string can differ from the constant name.
	 */
	public enum ActionTag{

		LISTENSHOW("LISTENSHOW"),// 获取拉流信息
		PRIVATECHAT("PRIVATECHAT"),// 私聊功能
		SUB_CHANNEL("SUB_CHANNEL"),// 加入子频道功能
		HIDE_ELEMENTS("HIDE_ELEMENTS"),// 隐藏界面元素
		AUDIO_MODE("AUDIO_MODE"),// 音频模式 ， 视频切换音频的模式
		LIVE_MANAGE("LIVE_MANAGE"),// 直播状态管理
		APOWER_MIRROR("APOWER_MIRROR"),// 主播视图内容镜像
		SCREEN_SWITCH("SCREEN_SWITCH"),// 多镜头切换
		CHIJI_MODE("CHIJI_MODE"),// 视频的吃鸡功能
		SHARE("SHARE"),// 直播分享
		/**
		 * ROTATION's tag is "SCREEN_ROTATION", not its constant name.
		 */
		ROTATION("SCREEN_ROTATION"),//横竖屏切换
		REPORT("REPORT"),// 举报
		FEEDBACK("FEEDBACK"),// 客户反馈
		CUSTOMER_SERVICE("CUSTOMER_SERVICE"),// 客服提示
		ANCHOR_COVER_NOTICE("ANCHOR_COVER_NOTICE"),// 封面权限申请
		MODIFY_GUIDE("MODIFY_GUIDE"),//改价格风格提示
		;

		/**
		 * Always reassigned by the constructor; the empty default is never visible.
		 */
		private String tagName = "";
		private ActionTag(String tagName){
			this.tagName = tagName;
		}

		public String getTagName(){
			return this.tagName;
		}

	}

}
