package com.sylavex.lawwisdom.db;

/**
 * Access token of the law-database pages (the app uses Constants.TOKEN in its place).
 */
public class AccessToken {
}
