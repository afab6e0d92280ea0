/*
 * Recheck counts from none to three with Chinese labels, plus a lookup by ordinal that throws
 * SchedulerException when nothing matches.
 */
package chinatelecom.feilong.scheduler.enumeration;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;

public enum WaitValue {
	donot("不做再次检查"), once("再检查1次"), twice("再检查2次"), three("再检查3次");

	private String text;

	private WaitValue(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * 用enum的序列号index获取枚举类型
	 * 
	 * @param i
	 */
	public static WaitValue valueOf(int i) throws SchedulerException {
		// Linear scan of the four constants: 2 returns twice, while -1 or 4 falls through to the
		// exception.
		for (WaitValue wt : WaitValue.values()) {
			if (wt.ordinal() == i) {
				return wt;
			}
		}
		throw new SchedulerException("未找到对应的枚举类型");
	}
}
