/*
 * Kinds of gift configuration that ExternalGiftConfig carries; PaidGift is the only one.
 */
package com.garvato.core.gift;

public enum GiftConfigType {
    PaidGift
}
