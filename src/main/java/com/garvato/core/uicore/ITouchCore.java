package com.garvato.core.uicore;

import com.garvato.core.IBaseCore;

/**
 * Implemented by the app and fetched through CoreFactory by interface class.
 */
public interface ITouchCore extends IBaseCore {
    /**
     * True while clear-screen mode is on.
     */
    boolean getClearScreenSate();
}
