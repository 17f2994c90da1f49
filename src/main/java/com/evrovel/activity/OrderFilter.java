/*
 * Lists the order filter choices, by order state and by time span.
 */
package com.evrovel.activity;

public enum OrderFilter {
    booked, paid, complete, today, month, history
}
