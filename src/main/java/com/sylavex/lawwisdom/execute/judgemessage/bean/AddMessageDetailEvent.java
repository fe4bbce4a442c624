/*
 * Empty event type; the reply fragment reloads page one whenever one is posted.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

public class AddMessageDetailEvent {
}
