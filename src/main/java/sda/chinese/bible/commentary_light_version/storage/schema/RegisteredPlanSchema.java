/*
 * Names the registered_plan table and its columns for a plan id, a start date, a notify date and a
 * notified flag, along with a projection.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface RegisteredPlanSchema {
    String ID = "id";
    String PLAN_ID = "plan_id";
    String START_DATE = "startdate";
    String NOTIFY_DATE = "notifydate";
    String IS_NOTIFIED = "is_notified";
    /**
     * the registered plan table name
     */
    String REGISTERED_PLAN_TABLE = "registered_plan";

    String[] REGISTERED_PLAN_COLUMN = new String[]{
            ID,
            PLAN_ID,
            START_DATE,
            IS_NOTIFIED
    };


}
