/*
 * Extends IPayCore with a setter and getter pair for a live pay context string given as a session
 * id.
 */
package com.garvato.core.pay;

public interface IPayCoreExt extends IPayCore {

    void setLivePayCoreContext(String sessionId);

    String getLivePayCoreContext();
}
