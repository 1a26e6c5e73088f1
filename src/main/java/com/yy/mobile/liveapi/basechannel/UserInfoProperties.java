package com.yy.mobile.liveapi.basechannel;

import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * <p> 用户属性 </p>
 *
 */
public class UserInfoProperties {

    /**
     *  int参数
     * 属性 描述<br/>
     * 0x01  用户 uid                  <br/>
     * 0x04  用户当前所在顶级频道 ID    <br/>
     * 0x05  用户当前所在子频道 ID      <br/>
     */
    public SparseIntArray intVal;

    /**
     *  String参数
     */
    public SparseArray<byte[]> strVal;

    /**
     * Widens a protocol int to long without sign extension, e.g. -1 becomes 4294967295.
     */
    private static long getUnsignedInt(final int data){
        return data&0xFFFFFFFFL;
    }

    /**
    * get int参数
    * */
    public int getIntVal(int key){
        if(null!=intVal){
            return intVal.get(key,-1);
        }
        return -1;
    }

    /**
     * get String参数
     * */
    public byte[] getStrVal(int key){
        // A missing key gives an empty array, but a null map gives null, so callers must handle
        // both.
        if(null!=strVal){
            return strVal.get(key,"".getBytes());
        }
        return null;
    }
    /**
     * A missing uid reads as -1 and so comes back as 4294967295, not 0.
     */
    public long getUid() { return getUnsignedInt(getIntVal(0x01)); }
    public long getTopSid() { return getUnsignedInt(getIntVal(0x04)); }
    public long getSubSid() { return getUnsignedInt(getIntVal(0x05)); }

}
