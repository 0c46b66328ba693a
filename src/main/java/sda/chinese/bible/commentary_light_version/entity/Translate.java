/*
 * Holds a pair of Chinese texts that the constructor sets once and that are only read afterwards;
 * because it implements Serializable, an instance can be put into a Bundle as a whole.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;

/**
 * A text in traditional (tc) and simplified (cn) Chinese. The field names are the keys of the
 * server's JSON. getTw reads the tc text.
 */
public class Translate implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String tc;
    protected String cn;

    public Translate(String tc, String cn) {
        this.tc = tc;
        this.cn = cn;
    }

    public String getTw() {
        return tc;
    }

    public String getCn() {
        return cn;
    }
}
