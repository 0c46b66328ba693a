/*
 * Declares an interface with no members.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface SdaDictionarySchema {
}
