/*
 * Top-level update payload holding basic data, magazines, the id lists for books, recommended and
 * most viewed items, and videos.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

import java.io.Serializable;
import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.Translate;

public class CheckUpdateResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public BasicData basic_data;
	public BasicData getBasicData() {
		return basic_data;
	}
	public class Magazine implements Serializable{
		private static final long serialVersionUID = 1L;
		public int id;
		public int version;
		public Translate title;
		public Translate desc;
		public String thumbnail_url;
		public int status;
		public List<Integer> category_item_ids;
		public String pdf_url;
		public String issue_date;

	}
	public List<Magazine> magazines;

	public List<Integer> book_ids;
	public List<Integer> recommended;
	public List<Integer> most_viewed;
	/**
	 * Video here is the pojo Video of this package, not the entity Video that VideoCP stores.
	 */
	public List<Video> videos;
	@Override
	public String toString() {
		return "";
	}
}
