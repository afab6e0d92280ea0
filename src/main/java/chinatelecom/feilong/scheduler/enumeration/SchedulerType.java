/*
 * Kinds of scheduling, from none through interval, daily, weekly, monthly, hourly and custom, each
 * with a Chinese label from getText.
 */
package chinatelecom.feilong.scheduler.enumeration;

public enum SchedulerType {
	NOSCHEDULING("无需定时"), INTERVAL("时长定时"), DAILY("每天定时"), WEEKLY("每周定时"), MONTHLY("每月定时"), HOUR("每小时定时"), CUSTOM("自定义");

	private String text;

	private SchedulerType(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
