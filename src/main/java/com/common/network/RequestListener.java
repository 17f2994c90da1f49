/*
 * Empty marker type held by MultipartRequest, which its handler checks for null.
 */
package com.common.network;

public interface RequestListener {}
