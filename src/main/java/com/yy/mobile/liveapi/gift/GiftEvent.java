/*
 * Wraps one integer event ID, set at construction and publicly writable.
 */
package com.yy.mobile.liveapi.gift;

public class GiftEvent {
    public GiftEvent(int eventId) {
        this.eventId = eventId;
    }

    public int eventId;
}
