/*
 * Fieldless class whose instances carry nothing beyond their type.
 */
package com.sylavex.lawwisdom.events;

public class MiniEvent {
}
