package com.vcom.common.network.error;

/**
 * A failed call, with a message that can be shown to the user.
 */
public class ResponseThrowable extends Exception {
    private final String localMessage;

    public ResponseThrowable(Throwable cause, String localMessage) {
        super(cause.getMessage(), cause);
        this.localMessage = localMessage;
    }

    public String getLocalMessage() {
        return localMessage;
    }
}
