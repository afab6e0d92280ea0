/*
 * Two FTP transfer directions with Chinese labels: upload means FTP to HDFS, and download means
 * HDFS to FTP.
 */
package chinatelecom.feilong.scheduler.enumeration;

public enum FtpTransmissionDirection {
	upload("从ftp传输文件到hdfs"), download("从hdfs传输文件到ftp");

	private String text;

	private FtpTransmissionDirection(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
