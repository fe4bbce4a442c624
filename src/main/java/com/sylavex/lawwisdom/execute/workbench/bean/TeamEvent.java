/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

public class TeamEvent {
}
