/*
 * Pairs an id with its version number, both fixed at construction; VideoCP.getAllVideoVersion
 * builds these from video rows.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

public class Version {
    private int id ;
    private int version ;

    public Version(int id, int version) {
        this.id = id ;
        this.version = version ;
    }
}
