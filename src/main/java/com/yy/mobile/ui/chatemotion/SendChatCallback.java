/*
 * Empty callback interface that declares no methods and only marks a type.
 */
package com.yy.mobile.ui.chatemotion;

public interface SendChatCallback {
}
