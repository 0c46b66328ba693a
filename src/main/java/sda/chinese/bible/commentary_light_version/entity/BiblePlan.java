/*
 * Holds a reading plan's titles and descriptions in Traditional and Simplified Chinese, its day
 * count, and its list of per-day details. Id, text and day count are fixed at construction. The
 * detail list and the registered and active flags are set later through setters. The locale
 * getters choose between the two scripts and default to Traditional.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class BiblePlan implements Serializable {
    private int id;
    private String title_tc;
    private String title_cn;
    private String desc_tc;
    private String desc_cn;
    private int day_no;

    private List<PlanDetail> planDetailList;
    /**
     * A new plan starts unregistered and active.
     */
    private boolean isRegistered = false;
    private boolean isActive = true;

    /**
     * Arguments alternate title and description per script: the Traditional title and description
     * come first, then the Simplified ones.
     */
    public BiblePlan(int id, String title_tc, String desc_tc, String title_cn, String desc_cn, int day_no) {
        this.id = id;
        this.desc_tc = desc_tc;
        this.desc_cn = desc_cn;
        this.title_tc = title_tc;
        this.title_cn = title_cn;
        this.day_no = day_no;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public boolean isRegistered() {
        return this.isRegistered;
    }

    public void setPlanDetailList(List<PlanDetail> list) {
        // Stores the caller's list reference; it reads null until this is called.
        this.planDetailList = list;
    }

    public List<PlanDetail> getPlanDetailList() {
        return this.planDetailList;
    }

    public String getTitle_tc() {
        return this.title_tc;
    }

    public String getTitle_cn() {
        return this.title_cn;
    }

    public String getDesc_tc() {
        return this.desc_tc;
    }

    public String getDesc_cn() {
        return this.desc_cn;
    }

    public int getDay_no() {
        return day_no;
    }

    public String getTitle(Locale locale) {
        // zh_TW gives title_tc; zh_CN or plain zh give title_cn; any other locale, such as zh_HK,
        // gives title_tc.
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return title_tc;

        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return title_cn;
        } else {
            return title_tc;
        }
    }

    public String getDesc(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return desc_tc;

        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return desc_cn;
        } else {
            return desc_tc;
        }
    }

    /**
     * Returns the same value as getDay_no.
     */
    public int getDayNo() {
        return day_no;
    }

    public int getId() {
        return id;
    }
}
