package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.sort.SortOrder;

/**
 * The server's latest app version: version is compared as a number with the app's versionCode,
 * url is the path of the package under the update host.
 */
public class VersionUpdate extends SortOrder {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "version")
	private String version;
	@JSONField(name = "url")
	private String url;

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
