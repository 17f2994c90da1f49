/*
 * Serializable value holding one int state, read back by AccessManager from shared preferences.
 */
package com.example.businessforshops.image;

import java.io.Serializable;

public final class AccessState implements Serializable {
    private int state;

    public final int getState() {
	return this.state;
    }
}
