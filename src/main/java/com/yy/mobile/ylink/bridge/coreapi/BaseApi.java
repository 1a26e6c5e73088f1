package com.yy.mobile.ylink.bridge.coreapi;

/**
 * Base of an API that another module implements and hands in through CoreApiManager.
 */
public abstract class BaseApi {
}
