package com.evrovel.activity;

/**
 * Three order states, in order booked, paid and complete, with ordinals 0 to 2.
 */
public enum OrderStatus
{
  booked,  paid,  complete;
}
