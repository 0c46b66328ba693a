/*
 * Empty class with no members; it extends no exception type, so it cannot be thrown.
 */
package sda.chinese.bible.commentary_light_version.entity;

public class BibleException {
}
