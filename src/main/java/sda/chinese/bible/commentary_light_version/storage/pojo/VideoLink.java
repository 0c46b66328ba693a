/*
 * One video link paired with a category item id.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

import java.io.Serializable;

public class VideoLink implements Serializable {
	private static final long serialVersionUID = 1L;
	public int category_item_id;
	public String link;
}
