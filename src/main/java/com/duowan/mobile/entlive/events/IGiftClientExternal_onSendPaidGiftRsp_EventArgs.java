/*
 * Read-only carrier for a paid-gift send response: three ints fixed at construction, exposed
 * through getters, and shown by toString as, say, "[result = 0, type = 5, num = 10]".
 */
package com.duowan.mobile.entlive.events;

public final class IGiftClientExternal_onSendPaidGiftRsp_EventArgs {
	
	private final int mResult;
	private final int mType;
	private final int mNum;

	public IGiftClientExternal_onSendPaidGiftRsp_EventArgs(int result, int type, int num){
		mResult = result;
		mType = type;
		mNum = num;
	}

	public int getResult(){
		return mResult;
	}

	public int getType(){
		return mType;
	}

	public int getNum(){
		return mNum;
	}
	
	@Override
	public String toString() {
		return "[result = " + mResult + ", type = " + mType + ", num = " + mNum + "]"; 
	}
}
