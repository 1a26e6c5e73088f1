/*
 * Core that looks up the cached EntUserInfo for a given user id.
 */
package com.garvato.core.profile;

import com.garvato.core.IBaseCore;

public interface IProfileCore extends IBaseCore {

    EntUserInfo getCachedProfileInfo(long uid);
}
