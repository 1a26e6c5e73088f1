package com.garvato.core.basechannel;

/**
 * Base of the channel protocol messages.
 */
public class MessageBase {
}
