/*
 * Declares the contract for a chat-input core: sending channel messages, holding the current and
 * cached input text and a send state, keeping a cache of sent messages, quick-speech labels, and
 * moral-quality toast timing. Behaviour can be plugged in through three callback types, each
 * installed by a set method and cleared by a matching disable method. ChatMsgInfo is the value
 * that flows through checkChatMsg and the message-check callback before sending. The interface
 * fixes only signatures, so ordering and threading are left to implementations.
 */
package com.yy.mobile.liveapi.chatemotion.uicore;

import android.widget.CompoundButton;

import com.yy.mobile.liveapi.chatemotion.data.ChatFastSpeech;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.chatemotion.SendChatCallback;
import com.yy.mobile.ui.widget.labelView.Label;
import com.garvato.core.IBaseCore;
import com.garvato.core.basechannel.SessOnText;

import java.util.List;

/**
 * 发送消息Core 接口
 */
public interface IChatEmotionCore extends IBaseCore {

    //外部可获取 普通表情CHEKED 监听
    public static abstract interface NormalEmoIconCheckedCallBack {
        CompoundButton.OnCheckedChangeListener getNormalEmoIconCheckedChangedListener();
    }
    //外部实现 键盘是否可以弹出
    public static abstract interface ImeForbiddenCheckCallBack{
        boolean isAllowImeShow();
    }
    // 返回封装后的消息内容
    public static abstract interface ChatMsgCheckCallBack{
        /**
         * Takes the message being checked and returns the one to use, so a callback can rewrite
         * msgToSend or change shouldSend rather than only approve or reject.
         */
        ChatMsgInfo getCheckedMsg(ChatMsgInfo checkedMsg);
    }

    public void requestQueryUserMoral();

    /**
     * 警告：尽量在必须的时候使用该方法（如属性动画无法能够使用setImeForbiddenCheckCallBack的场景）*
     */
    public void setNormalEmoIconCheckedCallBack(final NormalEmoIconCheckedCallBack callBack);

    public NormalEmoIconCheckedCallBack getNormalEmoIconCheckedCallBack();

    /**
     * Clears the callback set above, the counterpart of setNormalEmoIconCheckedCallBack.
     */
    public void disableNormalEmoIconCheckedCallBack();

    /**
     * 外部判断点的控制消息，不写或不实现的话，则默认显示键盘
     *
     * @param forbiddenCheckCallBack 回调
     */
    public void setImeForbiddenCheckCallBack(final ImeForbiddenCheckCallBack forbiddenCheckCallBack);
    /**
     * Clears the keyboard callback, returning to the no-callback case described in the setter's
     * doc.
     */
    public void disableImeForbiddenCheckCallBack();
    public boolean isImeForbidden();
    /**
     * 发送消息内容
     *
     * @param msgInfo 消息内容
     */
    public void sendMessage(ChatMsgInfo msgInfo);
    /**
     * Takes the top-level channel ID first and the sub-channel ID second.
     */
    public void requestHistoryMsg(long topSid, long subSid);

    void sendOwnMessage(String message);

    //设置检查输入的聊天信息
    public void  setChatMsgCheckCallBack(final  ChatMsgCheckCallBack chatMsgCheckCallBack) ;
    // 返回封装后的消息内容
    public 	ChatMsgInfo  checkChatMsg(ChatMsgInfo checkedMsg);
    //设置EditText聊天输入框中的内容 并在回到前台的时候会恢复
    public void setCurrentInputMsg(final String chatMsg);
    // 获取EditText聊天输入框中的内容 并在回到前台的时候会恢复
    public String getCurrentInputMsg();
    //设置输入缓存 在发送成功后赋值为空
    public void setInputMsgCache(final String chatMsg);
    // 获取EditText聊天输入框内容
    public String getTextFromInput();

    void appendTextToInput(final String text);
    public void setTextToInput(final String message);

    /**
     * The state is a bare int; no constants for it are declared in this interface, so callers and
     * implementations must agree on the codes.
     */
    public void setMsgSendState(int msgSendState);

    public int getMsgSendState();
    public void setOnNormalEmoIconCheckedChangeListener(CompoundButton.OnCheckedChangeListener onNormalEmoIconCheckedChangeListener);
    public void disableNormalEmoIconCheckedChangeListener();

    public CompoundButton.OnCheckedChangeListener getNormalEmoIconCheckedChangeListener();

    public void setNormalEmotionIconChecked(boolean isChecked);

    public void addRichTextFilterFeature(RichTextManager.Feature feature);

    public List<RichTextManager.Feature> getRichTextFilterFeature();
    /**
     * 清空输入数据
     */
    public void deleteInputMsg();
    /**
     * Entries go in as ChatMsgInfo but come out by matching a SessOnText, so an implementation has
     * to relate a received message to a cached sent one; the removal returns a boolean.
     */
    public void  addSendMsgToCacheList(final ChatMsgInfo sendMsgInfo);
    /**
     * 从缓存中移除一条消息
     *
     * @param removeMsg
     */
    public boolean removeMsgFromCacheList(SessOnText removeMsg);
    public void  clearSengMsgInfoCacheList();

    /**
     * Stores a keyboard height as an int for getIMEHeight to return.
     */
    public void setIMEHeight(int mImeHight);
    public int getIMEHeight();
    public void getQuickSpeech();
    public List<ChatFastSpeech> getQuickSpeechFromCache();
    public List<Label> getExternalChatFastSpeech();
    public boolean chooseChatFastSpeech(final Label label);
    public void setChatInputState(boolean showChatInput);
    public boolean getChatInputState();
	/**
	 * 清空聊天消息检查回调接口的实现 ！！！慎用！！慎用
	 */
    public void disableChatMsgCheckCallBack();

   public void initData();


    public void showChatInputBroadcast(boolean showChatInput);
    /**
     * Each overload adds one argument to the previous form: a hide flag, then default text, then a
     * SendChatCallback.
     */
    public void showChatInputBroadcast(boolean showChatInput, boolean hideChatInput);

    public void showChatInputBroadcast(boolean showChatInput,boolean hideChatInput,String defText);
    public void showChatInputBroadcast(boolean showChatInput,boolean hideChatInput,String defText,SendChatCallback callback);

	void sendNoticeToFair(String  strCntent);


    /**
	 * 请求道德质量状态
	 * */
    public void requestMoralQualityState();

    /**
     * 存储上次弹toast的时间
     * */
    public void updateLastMoralQualityToastTime();

    /**
     * 判断是否弹toast
     * */
    public boolean shouldShowMoralQualityToastTime();

    /**
     * The send time and the value read by getLastSendTime are plain longs; this interface does not
     * fix their unit.
     */
    void setSendCurrentTime(long sendCurrentTime);

    long getLastSendTime();

    String getErrorResultForInvalidChat();

    /**
     * Mutable holder passed into and returned from checkChatMsg; msgLength starts at 0, both
     * booleans at false and the strings at null until a caller fills them.
     */
    public static class ChatMsgInfo {
        public String msgToSend;// 需要发送的文字
        public int msgLength = 0;//消息长度
        public boolean shouldSend;// 是否发送
        public String originMsg; // 记录原始数据
		public String mIsDefaultChat;
		public boolean shouldKeepMsg;
    }

}
