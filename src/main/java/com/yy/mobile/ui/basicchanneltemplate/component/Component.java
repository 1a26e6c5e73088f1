package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.Fragment;

/**
 * A part of the channel template's UI.
 */
public class Component extends Fragment {
}
