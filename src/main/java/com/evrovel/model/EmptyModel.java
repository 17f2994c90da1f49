package com.evrovel.model;

import java.io.Serializable;

/**
 * 空数据
 */
public final class EmptyModel implements Serializable {

}
