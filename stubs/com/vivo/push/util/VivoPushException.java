// Stand-in for vivo's com.vivo.push.util.VivoPushException (a vendor push service can't be had here).
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
