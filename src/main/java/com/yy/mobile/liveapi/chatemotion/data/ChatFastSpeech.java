package com.yy.mobile.liveapi.chatemotion.data;

/**
 * 快捷发言
 */
public class ChatFastSpeech {
}
