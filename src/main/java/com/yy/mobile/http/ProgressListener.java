/*
 * Empty listener interface; it declares no methods and only marks a type.
 */
package com.yy.mobile.http;

public interface ProgressListener {
}
