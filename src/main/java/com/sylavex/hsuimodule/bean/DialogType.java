/*
 * Fourteen dialog kinds as enum constants, with ordinals following declaration order.
 */
package com.sylavex.hsuimodule.bean;

public enum DialogType {
	Normal, Invite, Meeting, Hangup, Version, Exit, Log,Delete,UncatchError,Dis,
	InviteWay,Error,Request,LiveJoinMeeting
}
