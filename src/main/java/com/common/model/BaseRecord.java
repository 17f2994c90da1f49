/*
 * Empty abstract base for model records; it holds no state and declares no methods.
 */
package com.common.model;

public abstract class BaseRecord {

}
