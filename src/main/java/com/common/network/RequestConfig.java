/*
 * Marker type stored as each request's config; it declares no methods.
 */
package com.common.network;

public interface RequestConfig {
}
