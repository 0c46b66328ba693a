/*
 * Serializable holder for a versioned book category list and a list of books, each book giving its
 * name in tc, cn and en through EnTranslate. Every class here fixes serialVersionUID at 1L, so
 * serialization does not rely on a computed id.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

import java.io.Serializable;
import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.Translate;

public class CheckBookUpdateResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public class Item implements Serializable{
		private static final long serialVersionUID = 1L;
		public int id;
		public String tc;
		public String cn;
        public int sort_order;
	}
	public class EnTranslate implements Serializable {
		private static final long serialVersionUID = 1L;
		protected String tc;
		protected String cn;
		protected String en;

		/**
		 * As a non-static inner class, it can only be created through an enclosing instance, as in
		 * response.new EnTranslate(tc, cn, en).
		 */
		public EnTranslate(String tC, String cN, String eN) {
			super();
			tc = tC;
			cn = cN;
			en = eN;
		}


		/**
		 * getTw and setTw read and write the tc field.
		 */
		public String getTw() {
			return tc;
		}

		public void setTw(String tc) {
			this.tc = tc;
		}

		public String getCn() {
			return cn;
		}

		public void setCn(String cn) {
			this.cn = cn;
		}

		public String getEn() {
			return en;
		}

		public void setEn(String en) {
			this.en = en;
		}
	}

	public class BookCategory implements Serializable {
		private static final long serialVersionUID = 1L;
		public int version;
		public List<Item> items;
	}
	public class Book implements Serializable {
		private static final long serialVersionUID = 1L;
		public int id;
		public int version;
		public EnTranslate name;
		public String pin_yin;
		public Translate desc;
		public String issue_date;
		public int status;
		public int category_item_id;
		public String thumbnail_url;
		public String author;
		public String pdf_url;
	}
	public BookCategory book_category;
	public List<Book> books;
	@Override
	public String toString() {
		return "";
	}
}
