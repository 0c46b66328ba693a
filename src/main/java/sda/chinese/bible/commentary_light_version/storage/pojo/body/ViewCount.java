/*
 * Records one view of a book by a device: the device id, type and version, a view date kept as a
 * string, and the book id, all set only by the constructor.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo.body;

public class ViewCount {

    private String device_id;
    private String device_type;
    private String device_version;
    private String view_date;

    private int book_id;

    public ViewCount(String device_id, String device_type, String device_version, String view_date, int id) {
        this.device_id = device_id;
        this.device_type = device_type;
        this.device_version = device_version;
        this.view_date = view_date;
        this.book_id = id;
    }


}
