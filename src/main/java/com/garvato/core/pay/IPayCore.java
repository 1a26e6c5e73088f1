/*
 * Core interface declaring no methods; CoreFactory can hold one under this class.
 */
package com.garvato.core.pay;

import com.garvato.core.IBaseCore;

public interface IPayCore extends IBaseCore {
}
