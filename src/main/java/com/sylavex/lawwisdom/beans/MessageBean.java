package com.sylavex.lawwisdom.beans;

import com.j256.ormlite.field.DatabaseField;

/**
 * Chat message bean; the location service imports it but sends {@link SendMessageBean}. It is a table of the
 * app's database (DatabaseHelper), which ORMLite makes only for a class with a column: its generated id.
 */
public class MessageBean {
    @DatabaseField(generatedId = true)
    public int id;
}
