package com.soltevel.utils;

import com.soltevel.config.R;

/**
 * The videos list: "title|link" entries, the link opened as it is.
 */
public class ListVideos extends ListApps {

	@Override
	int arrayId() {
		return R.array.videos;
	}

	@Override
	String link(String target) {
		// Video entries hold a full link, so no store prefix is added.
		return target;
	}
}
