/*
 * Holder of one promoted game, with its title, store link, and thumb and big image URLs;
 * ItemLoader resolves both image URLs against the server base before constructing it.
 */
package com.lib.data.model;

/**
 * One promoted game from the promo server.
 */
public class MoreItem {
	private String title;
	private String link;
	private String thumbUrl;
	private String bigImageUrl;

	public MoreItem(String title, String link, String thumbUrl, String bigImageUrl) {
		this.title = title;
		this.link = link;
		this.thumbUrl = thumbUrl;
		this.bigImageUrl = bigImageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getBigImageUrl() {
		return bigImageUrl;
	}
}
