/*
 * Holds one book's data: versioned verses with translated content, commentaries, chain references
 * to other verses and marked ranges, plus information PDFs, dictionary entries, summary PDFs and
 * map images. Unlike the other response classes here, it is not Serializable.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.ContentTranslate;
import sda.chinese.bible.commentary_light_version.entity.Translate;

public class BibleBookResponse {
	public int book_version;
	public int book_id;
	public List<Verse> verses;
	public class Verse{
		public int chapter_num;
		public int verse_num;
		public int verse_id;
		public int verse_version;
		public List<ChainReference> chain_references;
		/**
		 * Each reference sits at a position in the verse and points to a list of target verses.
		 */
		public class ChainReference{
			public int position;
			public List<ToVerse> to_verse;
			public class ToVerse{
				public int book_id;
				public int chapter_id;
				public int verse_id;
			}
		}
		public ContentTranslate content;
		public Translate commentaries;
		/**
		 * Inside Verse, the name Dictionary means Verse.Dictionary, a position and length range
		 * with dictionary ids. It is not the top-level BibleBookResponse.Dictionary entry type.
		 */
		public List<Dictionary> dictionaries;
		public class Dictionary{
			public int position;
			public int length;
			public List<Integer> dictionary_ids;
		}
		public List<Dot> dots;
		public class Dot{
			public int position;
			public int length;
		}
	}
	public List<InformationPdfs> information_pdfs;
	public class InformationPdfs{
		public int id;
		public int version;
		/**
		 * The cn and tc variants share one nested type holding title, url and bg_url.
		 */
		public InformationLang cn;
		public class InformationLang{
			public String title;
			public String url;
			public String bg_url;
		}
		public InformationLang tc;
	}
	public List<Dictionary> dictionaries;
	public class Dictionary{
		public int id;
		public int version;
		public Translate word;
		public Translate definition;
		public String origin;
	}
	public Translate summary_pdf;
	public Translate summary_pdf_bg;
	public List<MapImage> map_images;
	public class MapImage{
		public int id;
		public int version;
		public Translate title;
		public String url;
		public String bg_url;
	}
	@Override
	public String toString() {
		return "";
	}
}
