/*
 * Event value carrying a type code, a Point, an optional Rect, a string map and a hide flag; each
 * of the three constructors fills a different subset, and the getters read the fields back
 * unchanged.
 */
package com.yy.mobile.liveapi.commonnotice.event;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.HashMap;

/**
 * 配置Event
 */
public final class EarningRxEvent {

    private int type;
    private Point point;
    private Rect rect;

    /**
     * Starts as an empty map, but the four-argument constructor replaces it with whatever map the
     * caller passes, null included.
     */
    private HashMap<String,String> extendInfo = new HashMap<>();
    private boolean isNeedHiddenRevenueController = false;


    /**
     * Only this constructor sets the hide flag; it leaves rect null, and the other constructors
     * leave the flag false.
     */
    public EarningRxEvent(int type, Point point, boolean isNeedHiddenRevenueController) {
        this.type = type;
        this.point = point;
        this.isNeedHiddenRevenueController = isNeedHiddenRevenueController;
    }
    public EarningRxEvent(int type,Point point,Rect rect,HashMap<String,String> extendInfo){
        this.type = type;
        this.point = point;
        this.rect = rect;
        this.extendInfo = extendInfo;
    }
    public EarningRxEvent(int type, Point point, Rect rect) {
        this.type = type;
        this.point = point;
        this.rect = rect;
    }

    public int getType() {
        return type;
    }

    public Point getPoint() {
        return point;
    }

    public Rect getRect() {
        return rect;
    }

    public boolean isNeedHiddenRevenueController() {
        return isNeedHiddenRevenueController;
    }

    public HashMap<String, String> getExtendInfo() {
        return extendInfo;
    }
}
