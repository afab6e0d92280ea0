/*
 * Carries a job's schedule in one of two forms: a scheduler type with second, minute, hour,
 * day-of-week and day-of-month numbers, or a custom expression string under the CUSTOM type. The
 * constructor that is used decides which fields are filled; the rest keep their defaults of zero
 * or null.
 */
package chinatelecom.feilong.scheduler.entity;

import chinatelecom.feilong.scheduler.enumeration.SchedulerType;

public class JobConfig {

    private SchedulerType schedulerType;

    private int second;

    private int minute;

    private int hour;

    private int dayOfWeek;

    private int dayOfMonth;

    private String exp;

    private JobConfig() {

    }

    /**
     * Stores the numbers as given with no range checks; exp stays null.
     */
    public JobConfig(SchedulerType schedulerType, int second, int minute, int hour, int dayOfWeek, int dayOfMonth) {
        this.schedulerType = schedulerType;
        this.second = second;
        this.minute = minute;
        this.hour = hour;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Forces the type to CUSTOM; the numeric fields stay zero.
     */
    public JobConfig(String exp) {
        this.schedulerType = SchedulerType.CUSTOM;
        this.exp = exp;
    }


    public SchedulerType getSchedulerType() {
        return schedulerType;
    }

    public int getSecond() {
        return second;
    }

    public int getMinute() {
        return minute;
    }

    public int getHour() {
        return hour;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }


    public String getExp() {
        return exp;
    }
}
