package com.google.firebase.abt;

/** An experiment could not be applied. */
public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
