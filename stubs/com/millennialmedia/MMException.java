// Stand-in for the ad network SDK's checked exception.
package com.millennialmedia;

public class MMException extends Exception {

    public MMException(String message) {
        super(message);
    }
}
