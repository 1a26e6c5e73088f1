/*
 * Broadcasts lifecycle callbacks for a named component through the Small plugin framework. Each of
 * the four methods builds an action string from the upper-cased class name plus a fixed suffix. It
 * puts the callback name in the "command" extra, starts the action with a null second argument,
 * and logs the action.
 */
package com.garvato.event.action;

import android.content.Intent;

import com.yy.android.small.Small;
import com.yy.mobile.util.log.MLog;

import java.util.Locale;

public class SmallLifeCycleAction {
    /**
     * Holds the upper-cased prefix shared by all four action strings; it is public and can be
     * changed after construction.
     */
    public String className;

    public SmallLifeCycleAction(String className) {
        // Throws NullPointerException when className is null; upper-casing keeps action names
        // consistent, e.g. "live" becomes "LIVE_ON_CREATE", whatever the device's locale.
        this.className = className.toUpperCase(Locale.ROOT);
    }

    public void onCreate() {
        // For className "LIVE" this gives "LIVE_ON_CREATE"; the "command" extra lets a receiver
        // tell callbacks apart without parsing the action.
        String action = className + "_ON_CREATE";
        Intent intent = new Intent(action);
        intent.putExtra("command", "onCreate");
        Small.startAction(intent, null);
        MLog.info("SmallLifeCycleAction", "[onCreate] action =" + action);
    }

    public void onCreateView() {
        // Uses the suffix "_ON_CREATE_VIEW", which is distinct from "_ON_CREATE", so receivers can
        // match each action exactly.
        String action = className + "_ON_CREATE_VIEW";
        Intent intent = new Intent(action);
        intent.putExtra("command", "onCreateView");
        Small.startAction(intent, null);
        MLog.info("SmallLifeCycleAction", "[onCreateView] action =" + action);
    }

    public void onDestroy() {
        // Same pattern with "_ON_DESTROY" and command "onDestroy".
        String action = className + "_ON_DESTROY";
        Intent intent = new Intent(action);
        intent.putExtra("command", "onDestroy");
        Small.startAction(intent, null);
        MLog.info("SmallLifeCycleAction", "[onDestroy] action =" + action);
    }

    public void onDestroyView() {
        // Same pattern with "_ON_DESTROY_VIEW" and command "onDestroyView".
        String action = className + "_ON_DESTROY_VIEW";
        Intent intent = new Intent(action);
        intent.putExtra("command", "onDestroyView");
        Small.startAction(intent, null);
        MLog.info("SmallLifeCycleAction", "[onDestroyView] action =" + action);
    }
}
