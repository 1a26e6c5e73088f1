/*
 * Immutable holder of an int video source and a restartLive flag, both set once in the constructor
 * and read back through getters.
 */
package com.duowan.mobile.entlive.events;

public final class ILiveComponentClient_setVideoSource_EventArgs {

	private final int mSource;
	private final boolean mRestartLive;
	
	public ILiveComponentClient_setVideoSource_EventArgs(int source, boolean restartLive){
		mSource = source;
		mRestartLive = restartLive;
	}

	public int getSource(){
		return mSource;
	}

	public boolean isRestartLive(){
		return mRestartLive;
	}
}
