/*
 * Fieldless class; an instance carries nothing but its type.
 */
package com.sylavex.lawwisdom.execute.bean;

public class ExeCaseListEvent {
}
