/*
 * Keeps EGW book records in the book table and categories in basicdata_egw_category.
 * cursorToEntity maps a book row to an EgwBook by column name, and the list methods loop over the
 * shared mCursor and map each row. Download state is a flag on the row: addMagazine inserts with
 * is_downloaded set to 0, addMagazineDownload sets it to 1, delIndepMagazine sets it back to "0",
 * and delMagazine deletes the row. hasMagazine and getAllMagazineVersion let a caller compare the
 * stored versions with newer ones.
 */
package sda.chinese.bible.commentary_light_version.storage.contentprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.EgwBook;
import sda.chinese.bible.commentary_light_version.entity.EgwCategory;
import sda.chinese.bible.commentary_light_version.storage.pojo.Version;
import sda.chinese.bible.commentary_light_version.storage.schema.EgwCategorySchema;
import sda.chinese.bible.commentary_light_version.storage.schema.EgwSchema;

public class EgwCP extends DBContentProvider implements EgwSchema, EgwCategorySchema{
	
	private Cursor mCursor;
	private ContentValues contentValues; 
	
	public EgwCP(SQLiteDatabase db) {
		super(db);
	}
	
	@Override
	protected EgwBook cursorToEntity(Cursor cursor) {
		// getColumnIndexOrThrow makes a missing column throw rather than read the wrong index.
		// is_downloaded equal to 1 becomes true and any other value false. A null cursor gives
		// null.
		EgwBook egwBook = null;
		if (cursor != null) {
			egwBook = new EgwBook(cursor.getInt(cursor
					.getColumnIndexOrThrow("_id")), cursor.getInt(cursor
					.getColumnIndexOrThrow("version")), cursor.getInt(cursor
					.getColumnIndexOrThrow("status")), cursor
					.getString(cursor.getColumnIndexOrThrow("bg_url")),
					cursor.getString(cursor.getColumnIndexOrThrow("pdf_url")),
					cursor.getString(cursor.getColumnIndexOrThrow("title_cn")),
					cursor.getString(cursor.getColumnIndexOrThrow("title_tc")),
					cursor.getString(cursor.getColumnIndexOrThrow("title_en")),
					cursor.getString(cursor.getColumnIndexOrThrow("desc_cn")),
					cursor.getString(cursor.getColumnIndexOrThrow("desc_tc")),
					cursor.getString(cursor.getColumnIndexOrThrow("issue_date")),
					cursor.getInt(cursor.getColumnIndexOrThrow("is_downloaded")) == 1,
					cursor.getInt(cursor
							.getColumnIndexOrThrow("category_item_id")),
					cursor.getString(cursor.getColumnIndexOrThrow("name")));
		}

		return egwBook;
	}
	
	public List<EgwBook> getAllDownloadableMagazines() {
		List<EgwBook> egwList = new ArrayList<EgwBook>();
		try {
			// Selects books not yet downloaded, with the oldest issue_date first.
			mCursor = super.query("book", EGW_COLUMN,
					"is_downloaded=0 ", null, "issue_date");
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						egwList.add(cursorToEntity(mCursor));
					}

				} while (mCursor.moveToNext());
			}

			mCursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return egwList;
	}
	
	public int getAllDownloadableMagazinesCount() {
		List<EgwBook> egwList = new ArrayList<EgwBook>();
		try {
			mCursor = super.query("book", EGW_COLUMN,
					"is_downloaded=0 ", null, "issue_date");
			if (mCursor != null) {
				// Same query as getAllDownloadableMagazines, so this count equals the size of that
				// list. No rows are mapped.
				return mCursor.getCount();
			}
			mCursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public List<EgwBook> getAllMagazines(int limit) {
		List<EgwBook> egwList = new ArrayList<EgwBook>();
		try {
			// The SQL limit is passed as a string, and the newest issues come first.
			mCursor = super.query("book", EGW_COLUMN, null, null,
					"issue_date DESC", limit+"");
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						egwList.add(cursorToEntity(mCursor));
					}

				} while (mCursor.moveToNext()&&(mCursor.getPosition()<limit));
			}

			mCursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return egwList;
	}
	
	public List<Version> getAllMagazineVersion() {
		List<Version> versionlList = new ArrayList<Version>();
		try {
			// Pairs _id with version for every row, whatever its status or download flag.
			mCursor = super.query("book", EGW_COLUMN, null,
					null, "issue_date");
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						versionlList.add(new Version(mCursor.getInt(mCursor
								.getColumnIndex("_id")), mCursor.getInt(mCursor
								.getColumnIndex("version"))));
					}

				} while (mCursor.moveToNext());
			}

			mCursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return versionlList;
	}
	
	public List<EgwBook> getAllMagazines() {
		List<EgwBook> egwList = new ArrayList<EgwBook>();
		try {
			// Only rows with status above 0, newest first. getAllMagazines(int) applies no status
			// filter.
			mCursor = super.query("book", EGW_COLUMN, "status>?",
					new String[] { "0" }, "issue_date DESC");
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						egwList.add(cursorToEntity(mCursor));
					}

				} while (mCursor.moveToNext());
			}

			mCursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return egwList;
	}
	
	public List<EgwCategory> getAllMagazineCategory() {
		List<EgwCategory> categoryList = new ArrayList<EgwCategory>();
		try {
			// Categories come in ascending sort_order.
			mCursor = super.query("basicdata_egw_category", EGW_CATEGORY_COLUMN,
					null, null, "sort_order");
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						categoryList
								.add(new EgwCategory(mCursor.getInt(mCursor
										.getColumnIndex("_id")), mCursor
										.getInt(mCursor
												.getColumnIndex("sort_order")),
										mCursor.getString(mCursor
												.getColumnIndex("item_tc")),
										mCursor.getString(mCursor
												.getColumnIndex("item_cn"))));
					}

				} while (mCursor.moveToNext());
			}

			mCursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return categoryList;
	}
	
	public boolean hasMagazine(int id, int version) {
		String arg[] = { id + "" , version + ""};
		// True only when a row with this id stores a version below the one given. For example, a
		// stored 2 with version 3 gives true, and a stored 2 with version 2 gives false. An
		// unknown id also gives false.
		mCursor = super.query("book", EGW_COLUMN, "_id=? AND version <? ", arg, "_id");
		if (mCursor != null) {
			int count = mCursor.getCount();
			mCursor.close();
			if (count > 0)
				return true;
			else
				return false;
		}
		return false;
	}
	
	public boolean addMagazineDownload(int _id) {
		String arg[] = {_id+""};
		contentValues = new ContentValues(); 
		contentValues.put("is_downloaded", 1);
		try {
			
			// Success means exactly one row was updated, so an unknown id returns false.
			if ((super.update("book", contentValues, "_id=? ",
					arg)) == 1) {
				return true;
			} else {
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public int delIndepMagazine(int _id) {
		String arg[] = {_id+""};
		ContentValues args = new ContentValues();
		// Returns the number of rows updated, or -1 on SQLException. The row stays in the table
		// with only its flag cleared.
		args.put("is_downloaded", "0");
		try {
			return (super.update("book", args, "_id=? ",
					arg));
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * Removes the row entirely, unlike delIndepMagazine.
	 */
	public int delMagazine(int _id) {
		String arg[] = {_id+""};
		try {
			return (super.delete("book", "_id=? ",
					arg));
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	public boolean addMagazine(int _id, int version, int status, String bgUrl,
			String pdfUrl, String title, String titleCn, String titleEn,
			String desc, String desc_cn, String issueDate, int category_item_id,
			String name, String date) {
		setContentValues(_id, version, status, bgUrl, pdfUrl, title, titleCn,
				titleEn, desc, desc_cn, issueDate, category_item_id, name,
				date);

		try {
			// Any row id above 0 counts as success.
			long temp = super.insertOrUpdate("book", contentValues);
			if (temp > 0) {
				return true;
			} else {
				return false;
			}

		} catch (SQLException e) {

			Log.e("insertError", e.toString());
			return false;
		}
	}
	
	/**
	 * title goes to title_tc, titleCn to title_cn, desc to desc_tc, and date to the pin_yin
	 * column. is_downloaded is written as 0 on every call.
	 */
	private void setContentValues(int _id, int version, int status, String bgUrl,
			String pdfUrl, String title, String titleCn, String titleEn,
			String desc, String desc_cn, String issueDate, int category_item_id,
			String name, String date) {

		contentValues = new ContentValues();
		contentValues.put("_id", _id);
		contentValues.put("status", status);
		contentValues.put("version", version);
		contentValues.put("bg_url", bgUrl);
		contentValues.put("pdf_url", pdfUrl);
		contentValues.put("title_tc", title);
		contentValues.put("title_cn", titleCn);
		contentValues.put("title_en", titleEn);
		contentValues.put("desc_tc", desc);
		contentValues.put("desc_cn", desc_cn);
		contentValues.put("issue_date", issueDate);
		contentValues.put("is_downloaded", 0);
		contentValues.put("category_item_id", category_item_id);
		contentValues.put("name", name);
		contentValues.put("pin_yin", date);

	}
	
	/**
	 * Closes the last cursor stored by any query and drops the shared state.
	 */
	public void onDestroy() {
		mCursor.close();
		mCursor = null;
		contentValues = null;
	}

}
