/*
 * Lists the plugin kinds and maps each one to a display name and a category string through two
 * switches on this. A new constant needs a case in both switches, or the default Chinese fallback
 * text is returned.
 */
package chinatelecom.feilong.scheduler.enumeration;

public enum PluginType {
	Ftp, Hbase, HdfsEncrypt, HdfsFileExist, HdfsFilter, Hive, Jar, Kafka, KettleKitchen, MR, Python, Shell, Spark, SparkSQL, SSH, Tedis, Rpc;

	public String getName() {
		switch (this) {
		case Shell:
			return "Shell";
		case Python:
			return "Python";
		case Jar:
			return "Jar";
		case SSH:
			return "SSH";
		case KettleKitchen:
			return "KettleKitchen";
		case MR:
			// MR is the one constant whose name differs from its identifier, giving Mr.
			return "Mr";
		case Hive:
			return "Hive";
		case Ftp:
			return "Ftp";
		case Tedis:
			return "Tedis";
		case Kafka:
			return "Kafka";
		case HdfsEncrypt:
			return "HdfsEncrypt";
		case Hbase:
			return "Hbase";
		case Spark:
			return "Spark";
		case SparkSQL:
			return "SparkSQL";
		case HdfsFilter:
			return "HdfsFilter";
		case HdfsFileExist:
			return "HdfsFileExist";
		case Rpc:
			return "Rpc";
		default:
			return "请检查组件名称";
		}
	}

	public String getCategory() {
		// Shell, Python and Jar map to local, KettleKitchen and Rpc to remote, and HdfsFileExist
		// to condition. MR, Hive, Ftp, Tedis, Kafka, HdfsEncrypt, Hbase, Spark, SparkSQL and
		// HdfsFilter map to bigdata.
		switch (this) {
		case Shell:
			return "local";
		case Python:
			return "local";
		case Jar:
			return "local";
		case SSH:
			return "Shell";
		case KettleKitchen:
			return "remote";
		case MR:
			return "bigdata";
		case Hive:
			return "bigdata";
		case Ftp:
			return "bigdata";
		case Tedis:
			return "bigdata";
		case Kafka:
			return "bigdata";
		case HdfsEncrypt:
			return "bigdata";
		case Hbase:
			return "bigdata";
		case Spark:
			return "bigdata";
		case SparkSQL:
			return "bigdata";
		case HdfsFilter:
			return "bigdata";
		case HdfsFileExist:
			return "condition";
		case Rpc:
			return "remote";
		default:
			return "请检查组件名称";
		}
	}
}
