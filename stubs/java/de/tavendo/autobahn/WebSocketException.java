// Stand-in for AutobahnAndroid 0.5 (not served): a connection that could not be started.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
