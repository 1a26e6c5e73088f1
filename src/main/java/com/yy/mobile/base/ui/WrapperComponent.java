/*
 * Base component that maps its lifecycle callbacks onto fixed subclass hooks: onAttach stores the
 * activity, onCreate calls initVariable, onCreateView inflates getLayout() into mContentView, and
 * onViewCreated runs initViewAndData and then initListener. Static newInstance overloads build a
 * fragment through its no-arg constructor and give it an argument Bundle, which can hold one item
 * under "arg_item". findView reads mContentView and activity reads mActivity, so they need
 * onCreateView and onAttach to have run first.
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

import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.log.MLog;

import java.io.Serializable;

public abstract class WrapperComponent extends Component {
    public View mContentView;
    public  Activity mActivity;
    /**
     * The fragment is built by reflection through its public no-arg constructor; if that fails,
     * the error is logged and null is returned, so callers must check the result.
     */
    public static  <T extends Fragment> T newInstance(Class<T> clz ) {
        Bundle args = new Bundle();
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

    public static  <T extends Fragment> T newInstance(Class<T> clz, Serializable item) {
        Bundle args = new Bundle();
        // A subclass reads the item back from getArguments() under the same "arg_item" key.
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
            return ret;
        } catch (Throwable e) {
            MLog.error("WrapperPopupCompoent", e);
        }
        return ret;
    }

    private static String getClassName() {
        // Frame 0 is this method and frame 1 its caller, so index 2 names the class of the
        // caller's caller, prefixed with "[aa] ".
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
        // The layout is inflated with a null parent, so it is not attached here; the returned view
        // becomes the fragment's view once the fragment framework attaches it.
        mContentView = LayoutInflater.from(getActivity()).inflate(getLayout(), null);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before listeners are bound, so initListener can use anything
        // initViewAndData prepared.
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
        // The cast is unchecked; asking for the wrong activity type throws ClassCastException
        // where the result is assigned.
        return (VT)mActivity;
    }

    public LayoutInflater inflater(){
       return LayoutInflater.from(mActivity);
    }

    public void log(String message) {
        try {
            // Index 2 skips getStackTrace and log itself, so the calling method's name becomes the
            // log tag; if this fails, a fixed tag is used instead.
            StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
            String methodname = ste.getMethodName();
            MLog.info(methodname,message);
        } catch (Exception e){
            MLog.info("WrapperPopupCompoent","log message:"+message);
        }
    }
}
