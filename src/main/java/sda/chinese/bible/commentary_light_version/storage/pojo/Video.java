/*
 * Serializable record of one video with translated title and description, category, status,
 * thumbnail and upload date. It also holds a list of VideoLink entries, each pairing a link with a
 * category item id.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

import java.io.Serializable;
import java.util.ArrayList;

import sda.chinese.bible.commentary_light_version.entity.Translate;

public class Video implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int version;
	public Translate title;
	public Translate desc;
	public int category_item_id;
	public int status;
	public String thumbnail_url;
	public String upload_date;

	public ArrayList<VideoLink> video_links;
}
