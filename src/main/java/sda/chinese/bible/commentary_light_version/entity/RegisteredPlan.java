/*
 * Links a BiblePlan to a registration id with a start date and a notify date, both kept as
 * strings. Only the notified flag can change after construction, through setNotified; notifyDate
 * keeps the value the constructor was given.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;

public class RegisteredPlan implements Serializable {
    private int id;
    private String startDate;
    private BiblePlan biblePlan;
    private boolean isNotified;
    private String notifyDate;

    public RegisteredPlan(int id, String startDate, BiblePlan biblePlan, boolean isNotified, String notifyDate) {
        this.id = id;
        this.startDate = startDate;
        this.biblePlan = biblePlan;
        this.isNotified = isNotified;
        this.notifyDate = notifyDate;
    }

    public void setNotified(boolean isNotified) {
        this.isNotified = isNotified;
    }

    public int getId() {
        return id;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public BiblePlan getBiblePlan() {
        return biblePlan;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isNotified() {
        return isNotified;
    }


}
