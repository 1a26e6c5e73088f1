/*
 * Holds the arguments of a screen-capture start request: a permission-check flag, an int request
 * code and a RectF region, all fixed at construction.
 */
package com.duowan.mobile.entlive.events;

import android.graphics.RectF;

public final class ILiveComponentClient_startScreenCapture_EventArgs {

	private final boolean mCheckPermission;
	private final int mRequestCode;
	private final RectF mRect;

	public ILiveComponentClient_startScreenCapture_EventArgs(boolean checkPermission, int requestCode, RectF rect){
		mCheckPermission = checkPermission;
		mRequestCode = requestCode;
		// The RectF is kept by reference, so changes the caller later makes to it show through
		// getRect.
		mRect = rect;
	}

	public boolean isCheckPermission(){
		return mCheckPermission;
	}

	public int getRequestCode(){
		return mRequestCode;
	}

	public RectF getRect(){
		return mRect;
	}
}
