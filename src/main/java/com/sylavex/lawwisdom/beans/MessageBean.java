package com.sylavex.lawwisdom.beans;

/**
 * Chat message bean; the location service imports it but sends {@link SendMessageBean}.
 */
public class MessageBean {
}
