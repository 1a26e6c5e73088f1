/*
 * Core that sends one statistic event for a user, with event id, label and string properties.
 */
package com.garvato.core.statistic;

import com.garvato.core.IBaseCore;

import java.util.Map;

public interface IHiidoStatisticCore extends IBaseCore {

    void sendEventStatistic(long uid, String eventId, String label, Map<String, String> property);
}
