package com.garvato.core.profile;

/**
 * Returned by IProfileCore.getCachedProfileInfo; userType starts at 0, not a signed anchor.
 */
public class EntUserInfo {
    /**
     * 1 is a signed anchor.
     */
    public int userType;
}
