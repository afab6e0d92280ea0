/*
 * SSH timeout choices pairing a Chinese label with an hour count; SSH stores the count, so
 * TwelveHours gives 12 even though its ordinal is 6.
 */
package chinatelecom.feilong.scheduler.enumeration;

public enum SSHTimeout {
	OneHour("1小时", 1), TwoHours("2小时", 2), ThreeHours("3小时", 3), FourHours("4小时", 4), FiveHours("5小时",
			5), SixHours("6小时", 6), TwelveHours("12小时", 12);

	private String name;
	private int index;

	private SSHTimeout(String name, int index) {
		this.name = name;
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}
}
