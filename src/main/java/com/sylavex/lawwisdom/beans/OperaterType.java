package com.sylavex.lawwisdom.beans;

/**
 * What a {@link Message} asks the location service to do with the incident chat socket.
 */
public enum OperaterType {
    /** connect to the incident given in the message */
    CONN,
    /** disconnect */
    DISCONN,
    /** connect the personal chat socket */
    PERSON_CONN
}
