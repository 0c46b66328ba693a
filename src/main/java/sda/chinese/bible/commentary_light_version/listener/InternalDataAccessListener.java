/*
 * Callbacks for a data read: a start signal, then success with a result or an error message.
 */
package sda.chinese.bible.commentary_light_version.listener;

public interface InternalDataAccessListener {
    void onLoad();
    boolean onSuccess(Object obj);
    boolean onError(String msg);
}
