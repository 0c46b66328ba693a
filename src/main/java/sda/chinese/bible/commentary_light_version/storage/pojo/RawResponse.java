/*
 * Empty class with no fields or methods.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

public class RawResponse {
}
