/*
 * Event payload that holds its own copy of a list of ChatFastSpeech items, made at construction
 * and returned by the getter.
 */
package com.duowan.mobile.entlive.events;

import com.yy.mobile.liveapi.chatemotion.data.ChatFastSpeech;

import java.util.ArrayList;
import java.util.List;

public final class IChatEmotionClient_onGetSpeechList_EventArgs {

    private final List<ChatFastSpeech> mSpeechList;

    public IChatEmotionClient_onGetSpeechList_EventArgs(List<ChatFastSpeech> speechList) {
        // The copy stops later changes to the caller's list from reaching this event; a null
        // argument throws NullPointerException here.
        mSpeechList = new ArrayList<ChatFastSpeech>(speechList);
    }

    public List<ChatFastSpeech> getSpeechList() {
        return mSpeechList;
    }
}
