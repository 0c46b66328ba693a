/*
 * Groups Bible books under a category that has Traditional and Simplified Chinese names.
 * appendBook adds books one at a time and creates the list on first use; lookups walk that list
 * linearly by book id. The name getter picks a script from the exact locale and falls back to the
 * Traditional name.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.entity.books.Book;

public class BibleCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name_tw;
    private String name_cn;
    /**
     * Filled only by appendBookId; no method here reads it.
     */
    private List<Integer> bookIdList;
    private List<Book> bookList;

    public BibleCategory() {

    }

    public BibleCategory(int id, String name_tw, String name_cn) {
        this.id = id;
        this.name_cn = name_cn;
        this.name_tw = name_tw;
    }

    public int getId() {
        return this.id;
    }

    public void appendBook(Book book) {
        if (this.bookList == null) {
            this.bookList = new ArrayList<>();
        }
        this.bookList.add(book);
    }

    public void appendBookId(int bookId) {
        if (this.bookIdList == null) {
            this.bookIdList = new ArrayList<>();
        }
        this.bookIdList.add(bookId);
    }

    /**
     * Check this category is contains specific book
     *
     * @param bookId book ID
     * @return true if there is, return false while not
     */
    public boolean hasBookid(int bookId) {
        // Returns false when no book has ever been appended, since the list is still null.
        if (this.bookList != null) {
            for (Book book : this.bookList) {
                if (book.getId() == bookId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Get specific book from book list
     *
     * @param bookId book ID
     * @return Book
     */
    public Book getBook(int bookId) {
        // If the same id was appended twice, the first match wins; returns null when the id is
        // absent or the list was never created.
        if (this.bookList != null) {
            for (Book book : this.bookList) {
                if (book.getId() == bookId) {
                    return book;
                }
            }
        }
        return null;
    }

    /**
     * Get book list
     */
    public List<Book> getBookList() {
        // Null until the first appendBook call, not an empty list.
        return this.bookList;
    }

    public List<Integer> getBookIdList() {
        // Rebuilt from bookList in append order on every call, and never null.
        List<Integer> list = new ArrayList<>();
        if (this.bookList != null) {
            for (Book book : this.bookList) {
                list.add(book.getId());
            }
        }
        return list;
    }

    public String getName(Locale locale) {
        // Locale.equals compares language, country and variant exactly: zh_TW gives name_tw, zh_CN
        // or plain zh give name_cn, and anything else, for example zh_HK or en_US, falls back to
        // name_tw.
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return name_tw;

        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return name_cn;
        } else {
            return name_tw;
        }
    }
}
