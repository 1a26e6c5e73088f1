/*
 * Builds a shared property map describing the current live channel and sends statistics events
 * with it through IHiidoStatisticCore. Each getter checks the channel link core for null and falls
 * back to 0 or an empty string, so the map can be built even when no channel is joined.
 */
package com.yy.mobile.liveapi.live.statistic;

import com.garvato.core.CoreFactory;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.statistic.IHiidoStatisticCore;

import java.util.HashMap;
import java.util.Map;

public class LiveStatistic {

    /**
     * key1 holds the top channel ID and key3 the top mic ID as decimal strings, and key2 holds the
     * template ID as returned; for example, topSid 123 gives key1 = "123", and a missing link core
     * gives "0".
     */
    public static Map<String, String> createliveChannelBaseProperty() {
        Map<String, String> property = new HashMap<String, String>();
        property.put("key1", String.valueOf(getChannelId()));
        property.put("key2", getTemplateId());
        property.put("key3", String.valueOf(getCurrentTopMicId()));
        return property;
    }

    public static void liveChannelBaseProperty(long uid, String eventId, String label) {
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(uid, eventId, label, createliveChannelBaseProperty());
    }

    /**
     * The caller's map is changed in place, and the base keys are added last, so they overwrite
     * any caller entries named key1 to key3.
     */
    public static void liveChannelBaseProperty(long uid, String eventId, String label, Map<String, String> property) {
        if(property == null){
            property = new HashMap<String, String>();
        }
        property.putAll(createliveChannelBaseProperty());
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(uid, eventId, label, property);
    }


    public static long getCurrentTopMicId(){
        if (ICoreManagerBase.getChannelLinkCore() != null) {
            return ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId();
        }
        return 0;
    }

    public static long getChannelId(){
        // Calls getCurrentChannelInfo twice: once for the null check, then again to read topSid.
        if (ICoreManagerBase.getChannelLinkCore() != null && ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo() != null) {
            ChannelInfo channelInfo = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo();
            return channelInfo.topSid;
        }
        return 0;
    }

    public static String getTemplateId() {
        if (ICoreManagerBase.getChannelLinkCore() != null) {
            return ICoreManagerBase.getChannelLinkCore().getTemplateId();
        }
        return "";
    }

    public static String getBusinessId(){
        if (ICoreManagerBase.getChannelLinkCore() != null) {
            return ICoreManagerBase.getChannelLinkCore().getBusinessId();
        }
        return "";
    }
}
