package com.garvato.core.basechannel;

/**
 * 公屏消息
 */
public class SessOnText extends MessageBase {
}
