/*
 * Base popup component that runs subclass hooks in lifecycle order: onAttach keeps the activity,
 * onCreate calls initVariable, onCreateView inflates getLayout() into mContentView, and
 * onViewCreated calls initViewAndData and then initListener. The static newInstance overloads make
 * a fragment with its no-arg constructor and an argument Bundle, which can carry one Serializable
 * or Parcelable under "arg_item". findView and activity read fields set in onCreateView and
 * onAttach, so they are only usable after those run.
 */
package com.yy.mobile.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.util.log.MLog;

import java.io.Serializable;

public abstract class WrapperPopupComponent extends BasePopupComponent {
    public View mContentView;
    public Activity mActivity;
    /**
     * Builds the fragment reflectively with an empty argument Bundle; any Throwable is logged, and
     * null comes back if construction failed.
     */
    public static  <T extends Fragment> T newInstance(Class<T> clz ) {
        Bundle args = new Bundle();
        T ret = null;
        try {
            ret = clz.newInstance();
            ret.setArguments(args);
        } catch (Throwable e) {
            MLog.error("WrapperPopupCompoent", e);
        }
        return ret;
    }

    public static  <T extends Fragment> T newInstance(Class<T> clz, Serializable item) {
        Bundle args = new Bundle();
        // Subclasses fetch this item from getArguments() with the "arg_item" key.
        args.putSerializable("arg_item", item);
        T ret = null;
        try {
            ret = clz.newInstance();
            ret.setArguments(args);
            return ret;
        } catch (Throwable e) {
            MLog.error("WrapperPopupCompoent", e);
        }
        return ret;
    }

    public static  <T extends Fragment> T newInstance(Class<T> clz, Parcelable item) {
        Bundle args = new Bundle();
        args.putParcelable("arg_item", item);
        T ret = null;
        try {
            ret = clz.newInstance();
            ret.setArguments(args);
        } catch (Throwable e) {
            MLog.error("WrapperPopupCompoent", e);
        }
        return ret;
    }

    private static String getClassName() {
        // Index 2 in the stack trace is the frame two calls above this method; its class name is
        // returned with an "[aa] " prefix.
        StackTraceElement thisMethodStack = (new Exception()).getStackTrace()[2];
        return "[aa] " + thisMethodStack.getClassName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() supplies the inflater and the parent is null, so the inflated view is not
        // attached to a container here.
        mContentView = LayoutInflater.from(getActivity()).inflate(getLayout(), null);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViewAndData runs before initListener, so listeners can be bound to views it has set
        // up.
        initViewAndData();
        initListener();
    }


    public abstract int getLayout();

    public abstract void initVariable(@Nullable Bundle savedInstanceState);

    public abstract void initViewAndData();

    public abstract void initListener();


    protected <VT extends View> VT findView(@IdRes int id) {
        return mContentView.findViewById(id);
    }

    protected <VT extends Activity> VT activity(){
        // An unchecked cast: a mismatched type parameter surfaces as ClassCastException at the
        // caller.
        return (VT)mActivity;
    }

    public LayoutInflater inflater(){
       return LayoutInflater.from(mActivity);
    }

    public void log(String message) {
        try {
            // Frame 2 is whoever called log, and its method name serves as the tag; any exception
            // falls back to a fixed tag with the message.
            StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
            String methodname = ste.getMethodName();
            MLog.info(methodname,message);
        } catch (Exception e){
            MLog.info("WrapperPopupCompoent","log message:"+message);
        }
    }
}
