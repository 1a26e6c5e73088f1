package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.DialogFragment;

/**
 * A part of the channel template's UI shown as a dialog.
 */
public class BasePopupComponent extends DialogFragment {
}
