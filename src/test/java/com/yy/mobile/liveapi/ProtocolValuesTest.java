/*
 * Checks small protocol value classes by setting their public fields directly and reading them
 * back through getters, toString, equals/hashCode, Gson and enum accessors.
 */
package com.yy.mobile.liveapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.garvato.core.sticker.GestureStickerInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yy.mobile.liveapi.basechannel.TextChatSvcResult;
import com.yy.mobile.liveapi.basechannel.UserInfoProperties;
import com.yy.mobile.liveapi.basicfunction.ActionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Protocol values: user properties, chat results, sticker identity and action tags.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolValuesTest {

    @Test
    public void userInfoPropertiesReadsIdsUnsigned() {
        UserInfoProperties props = new UserInfoProperties();
        props.intVal = new SparseIntArray();
        // Key 0x01 holds -2; read as an unsigned 32-bit value it becomes 2^32 - 2 = 4294967294,
        // which getUid returns as a long.
        props.intVal.put(0x01, -2);
        props.intVal.put(0x04, 1234);
        // getUid reads key 0x01 and getTopSid reads key 0x04; positive values come back unchanged.
        assertEquals(4294967294L, props.getUid());
        assertEquals(1234L, props.getTopSid());
        // a missing key reads -1, so an unsigned 4294967295
        assertEquals(4294967295L, props.getSubSid());
    }

    @Test
    public void userInfoPropertiesDefaults() {
        UserInfoProperties props = new UserInfoProperties();
        // With no int map set, getIntVal gives -1; with no string map, getStrVal gives null.
        assertEquals(-1, props.getIntVal(0x01));
        assertNull(props.getStrVal(1));
        props.strVal = new SparseArray<>();
        props.strVal.put(1, "nick".getBytes());
        assertArrayEquals("nick".getBytes(), props.getStrVal(1));
        // Once a string map exists, a missing key gives an empty array rather than null, so
        // callers see two different "absent" results.
        assertArrayEquals(new byte[0], props.getStrVal(2));
    }

    @Test
    public void textChatSvcResultToString() {
        TextChatSvcResult result = new TextChatSvcResult();
        result.topSid = 1;
        result.sid = 2;
        result.uid = 3;
        result.reason = 4;
        // The text labels topSid as "sid" and sid as "ssid": topSid 1 appears after "sid = " and
        // sid 2 after "ssid = ".
        assertEquals("TextChatSvcResult(sid = 1, ssid = 2, uid = 3, reason = 4)", result.toString());
    }

    @Test
    public void gestureStickerIdentityIsGroupAndId() {
        GestureStickerInfo a = sticker(2, 5, "a");
        GestureStickerInfo b = sticker(2, 5, "b");
        // The names differ ("a" and "b"), yet the stickers are equal with the same hash, so the
        // name takes no part in identity.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, sticker(3, 5, "a"));
        assertNotEquals(a, sticker(2, 6, "a"));
        // equals returns false for null instead of throwing.
        assertNotEquals(a, null);
    }

    @Test
    public void gestureStickerGsonFields() {
        // Gson maps these JSON keys straight onto the fields of the same names, and the tree
        // written back uses the same keys.
        GestureStickerInfo info = new Gson().fromJson(
                "{\"id\":7,\"name\":\"n\",\"thumb\":\"t\",\"selectedThumb\":\"s\",\"operationType\":2,"
                        + "\"md5\":\"m\",\"url\":\"u\"}", GestureStickerInfo.class);
        assertEquals(7, info.id);
        assertEquals("s", info.selectedThumb);
        assertEquals(2, info.operationType);
        assertEquals("u", info.url);
        JsonObject json = new Gson().toJsonTree(info).getAsJsonObject();
        assertTrue(json.has("selectedThumb"));
        assertEquals("m", json.get("md5").getAsString());
    }

    @Test
    public void actionTagNames() {
        // The tag name can differ from the constant name (ROTATION gives "SCREEN_ROTATION"), so
        // code needing the tag must call getTagName rather than name().
        assertEquals("SCREEN_ROTATION", ActionConfig.ActionTag.ROTATION.getTagName());
        assertEquals("PRIVATECHAT", ActionConfig.ActionTag.PRIVATECHAT.getTagName());
    }

    /**
     * Sets only group, id and name; the other fields keep their defaults.
     */
    private static GestureStickerInfo sticker(int groupId, int id, String name) {
        GestureStickerInfo info = new GestureStickerInfo();
        info.groupId = groupId;
        info.id = id;
        info.name = name;
        return info;
    }
}
