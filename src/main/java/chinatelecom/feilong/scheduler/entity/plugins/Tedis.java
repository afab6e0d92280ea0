/*
 * Holds a Tedis plugin node's HDFS path, table name and expiry, with the expiry reduced to an int
 * from a TedisTimeout.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import chinatelecom.feilong.scheduler.enumeration.TedisTimeout;

public class Tedis extends Label {
	private String hdfspath;
	private String tablename;
	private int expireat;

	public Tedis(String label, String hdfspath, String tablename, TedisTimeout expireat) {
		super(label);
		this.hdfspath = hdfspath;
		this.tablename = tablename;
		// Never maps to 0 and SevenDays maps to 7.
		this.expireat = expireat.getIndex();
	}

	public String getHdfspath() {
		return hdfspath;
	}

	public String getTablename() {
		return tablename;
	}

	public int getExpireat() {
		return expireat;
	}
}
