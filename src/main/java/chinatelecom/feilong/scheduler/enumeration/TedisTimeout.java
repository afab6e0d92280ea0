/*
 * Expiry choices for Tedis nodes, each a Chinese label and a day count, with Never given 0; Tedis
 * stores the count.
 */
package chinatelecom.feilong.scheduler.enumeration;

public enum TedisTimeout {
	Never("永远不超时", 0), OneDay("1天", 1), TwoDays("2天", 2), ThreeDays("3天", 3), SevenDays("7天",
			7), ThirtyDays("30天", 30);

	private String name;
	private int index;

	private TedisTimeout(String name, int index) {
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
