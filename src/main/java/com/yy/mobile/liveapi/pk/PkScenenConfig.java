/*
 * Holds PK scene state, effect URLs keyed in extendInfo and two gift ids. A gift id left at -1
 * falls back to a default read from a Spdt-provided SpdtGiftConfig. Each URL getter reads one
 * fixed key from extendInfo.
 */
package com.yy.mobile.liveapi.pk;

import com.teldafen.mobile.spdt.Spdt;
import com.yy.mobile.util.log.MLog;

import java.util.Map;

public class PkScenenConfig {

    public int mState;
    public Map<String, String> extendInfo;

    /**
     * -1 means unset; setting either id back to -1 restores the default lookup.
     */
    private int cfCROWNGIFTID = -1;
    private int cfERASERGIFTID = -1;


    public int getCfCrownGiftId() {
        // For example, after setCfCrownGiftId(-1) this returns the configured default, while after
        // setCfCrownGiftId(57) it returns 57.
        if (cfCROWNGIFTID == -1) {
            return Spdt.of(SpdtGiftConfig.class).defaultCfCrownGiftId();
        } else {
            return cfCROWNGIFTID;
        }
    }

    public int getCfEraserGiftId() {
        if (cfERASERGIFTID == -1) {
            return Spdt.of(SpdtGiftConfig.class).defaultCfEraserGiftId();
        } else {
            return cfERASERGIFTID;
        }
    }

    public void setCfCrownGiftId(int cfCROWNGIFTID) {
        MLog.info("PkScenenConfig", "setCfCrownGiftId# " + cfCROWNGIFTID);
        this.cfCROWNGIFTID = cfCROWNGIFTID;
    }

    public void setCfEraserGiftId(int cfERASERGIFTID) {
        MLog.info("PkScenenConfig", "setCfEraserGiftId# " + cfERASERGIFTID);
        this.cfERASERGIFTID = cfERASERGIFTID;
    }

    public String getUrlCry() {
        // Returns "" only when extendInfo is null; if the map lacks the key, get returns null.
        return extendInfo != null ? extendInfo.get("url_1") : "";
    }

    public String getUrlCrown() {
        return extendInfo != null ? extendInfo.get("url_2") : "";
    }

    public String getUrlChiji() {
        // Reads the key "LCwinUrl", unlike the numbered url_ keys read by the other getters.
        return extendInfo != null ? extendInfo.get("LCwinUrl") : "";
    }

    public String getUrlShenyou() {
        return extendInfo != null ? extendInfo.get("url_3") : "";
    }

    public String getUrlBandaid1() {
        return extendInfo != null ? extendInfo.get("url_4") : "";
    }

    public String getUrlBandaid2() {
        return extendInfo != null ? extendInfo.get("url_5") : "";
    }

    public String getUrlBandaid3() {
        return extendInfo != null ? extendInfo.get("url_6") : "";
    }

    // PK MVP 特效，根据分组取对应特效
    public String getMVPurl_100() {
        // Same null rules as the other URL getters; the four MVP getters differ only in their key
        // suffix, 100 to 103.
        return extendInfo != null ? extendInfo.get("MVPurl_100") : "";
    }

    public String getMVPurl_101() {
        return extendInfo != null ? extendInfo.get("MVPurl_101") : "";
    }

    public String getMVPurl_102() {
        return extendInfo != null ? extendInfo.get("MVPurl_102") : "";
    }

    public String getMVPurl_103() {
        return extendInfo != null ? extendInfo.get("MVPurl_103") : "";
    }
}
