/*
 * Checks the user info card builder. show() asks the registered show API for a card, adds it to
 * the current activity under the given tag and returns it, but returns null for uid 0 or once the
 * activity state is saved. isSignAnchor depends on the current top mic id and the replay flag.
 * setUp registers stubs: a dialog link manager bound to the activity, a show API that records each
 * builder and returns a plain DialogFragment, a profile core that copies the uid into userType,
 * and a link core that reads topMic.
 */
package com.yy.mobile.liveapi.user.personalinfocard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.garvato.core.CoreFactory;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.channel.IChannelLinkCore;
import com.garvato.core.profile.EntUserInfo;
import com.garvato.core.profile.IProfileCore;
import com.yy.mobile.liveapi.user.PersonalInfoCardShowApi;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ylink.bridge.CoreApiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoCardBuilderTest {
    final List<PersonalInfoCardBuilder> built = new ArrayList<>();
    ActivityController<FragmentActivity> ctl;
    /**
     * The link stub reads this field on every call, so tests can change it between checks.
     */
    long topMic;

    @Before
    public void setUp() {
        ctl = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogLinkManager m = new DialogLinkManager(ctl.get());
        CoreFactory.registerCore(IDialogLinkManagerCore.class, () -> m);
        CoreApiManager.getInstance().registerApi(PersonalInfoCardShowApi.class, new PersonalInfoCardShowApi() {
            public DialogFragment getPersonalInfoCard(PersonalInfoCardBuilder b) {
                built.add(b);
                return new DialogFragment();
            }
        });
        CoreFactory.registerCore(IProfileCore.class, uid -> {
            EntUserInfo u = new EntUserInfo();
            // The uid is cast to int and becomes the user type, so uids 1 and 2 yield different
            // profiles.
            u.userType = (int) uid;
            return u;
        });
        CoreFactory.registerCore(IChannelLinkCore.class, new IChannelLinkCore() {
            public long getCurrentTopMicId() { return topMic; }
            public ChannelInfo getCurrentChannelInfo() { return null; }
            public String getTemplateId() { return null; }
            public String getBusinessId() { return null; }
        });
    }

    @Test
    public void showsCardOnActivityOnce() throws Exception {
        PersonalInfoCardBuilder b = new PersonalInfoCardBuilder(5).setHasDimBehind(true);
        DialogFragment d = b.show("tag");
        // Draining the main looper commits the fragment and shows its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(d, ctl.get().getSupportFragmentManager().findFragmentByTag("tag"));
        assertTrue(d.getDialog().isShowing());
        // The API receives the same builder instance, still carrying the dim-behind flag.
        assertSame(b, built.get(0));
        assertTrue(built.get(0).getParams().isHasDimBehind());
        // A second build on the same builder throws.
        assertThrows(Exception.class, b::build);
    }

    @Test
    public void noCardForUidZeroOrSavedState() {
        // uid 0 gives null without calling the API.
        assertNull(new PersonalInfoCardBuilder(0).show("tag"));
        // After the stopped activity has saved its state, show() returns null instead of
        // committing.
        ctl.pause().stop().saveInstanceState(new Bundle());
        assertNull(new PersonalInfoCardBuilder(5).show("tag"));
        assertTrue(built.isEmpty());
    }

    @Test
    public void signAnchorFollowsTopMicUntilReplay() {
        PersonalInfoCardBuilder b = new PersonalInfoCardBuilder(1);
        // The check reads the top mic on every call: with the top mic at 0, uid 1 is false, and
        // after topMic becomes 1 it is true.
        assertFalse(b.isSignAnchor());
        topMic = 1;
        assertTrue(b.isSignAnchor());
        topMic = 2;
        // uid 2 on mic is still false, while uid 1 on mic was true; the two differ only in the
        // user type from the profile stub, so that type also decides the result.
        assertFalse(new PersonalInfoCardBuilder(2).isSignAnchor());
        // With replay set, uid 1 counts as a sign anchor although the top mic is 2; setIsReplay
        // returns the builder for chaining.
        assertTrue(b.setIsReplay(true).isSignAnchor());
    }
}
