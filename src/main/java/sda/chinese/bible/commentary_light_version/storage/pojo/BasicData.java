/*
 * Serializable bundle of reference data: banner images with links, versioned lists of translated
 * id items for the bible, magazine, video and video source categories, a scripture entry, and
 * book-to-category mappings. All nested types are non-static inner classes that are also
 * Serializable.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

import java.io.Serializable;
import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.IdTranslate;
import sda.chinese.bible.commentary_light_version.entity.Translate;

public class BasicData implements Serializable {
	public List<Banner> banner;
	public class Banner implements Serializable {
		public String img_url;
		public String link;
	}
	public BibleCategory bible_category;
	public class BibleCategory implements Serializable {
		public int version;
		public List<IdTranslate> items;
	}
	public MagazineCategory magazine_category;
	public class MagazineCategory implements Serializable {
		public int version;
		public List<IdTranslate> items;
	}
	public VideoCategory video_category;
	public class VideoCategory implements Serializable {
		public int version;
		/**
		 * Sort order for the video category; none of the other category types carries this field.
		 */
		public int sort_order;
		public List<IdTranslate> items;
	}
	
	public VideoSourceCategory video_source_category;
	public class VideoSourceCategory implements Serializable {
		public int version;
		public List<IdTranslate> items;
	}
    public Scripture scripture;
    public class Scripture implements Serializable {
        public int id;
        public Translate share_content;
        public String bg_url;
		public int version;
		public int day;
		public int month;
		public int verse_id;
    }
	public List<BookCategoryMapping> book_category_mapping;
	public class BookCategoryMapping implements Serializable {
		public int book_id;
		/**
		 * Category item ids paired with book_id; because it is a list, one book can map to several
		 * items.
		 */
		public List<Integer> category_item_ids;
	}

	@Override
	public String toString() {
		// Returns an empty string, so logging an instance shows none of its data.
		return "";
	}
}
