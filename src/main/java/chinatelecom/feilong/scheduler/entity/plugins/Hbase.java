/*
 * Holds the settings for an HBase component: the source file path, target table, row key, column
 * family, field separator, and column family names and values. All are plain strings, stored
 * unchanged by the constructor and read back through getters.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

public class Hbase extends Label {

    private String file_path;

    private String table;

    private String row_key;

    private String column_family;

    private String separator;

    private String column_family_names;

    private String column_family_value;

    /**
     * No argument is checked, so any of them may be null or empty.
     */
    public Hbase(String label, String file_path, String table, String row_key, String column_family, String separator, String column_family_names, String column_family_value) {
        super(label);
        this.file_path = file_path;
        this.table = table;
        this.row_key = row_key;
        this.column_family = column_family;
        this.separator = separator;
        this.column_family_names = column_family_names;
        this.column_family_value = column_family_value;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getTable() {
        return table;
    }

    public String getRow_key() {
        return row_key;
    }

    public String getColumn_family() {
        return column_family;
    }

    public String getSeparator() {
        return separator;
    }

    public String getColumn_family_names() {
        return column_family_names;
    }

    public String getColumn_family_value() {
        return column_family_value;
    }
}
