package chinatelecom.feilong.scheduler.enumeration;

/**
 * RPC接口超时时间，单位：小时
 * 
 *
 */
public enum RPCTimeout {

    /**
     * Index is the timeout in hours, not a position; TwelveHours has ordinal 6 but index 12.
     */
    OneHour("1小时", 1), TwoHours("2小时", 2), ThreeHours("3小时", 3), FourHours("4小时", 4), FiveHours("5小时", 5),
    SixHours("6小时", 6), TwelveHours("12小时", 12);

    private String name;

    private int    index;

    /**
     * getName returns the label, such as "1小时", while the built-in name() returns "OneHour".
     */
    private RPCTimeout(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Getter method for property <tt>name</tt>.
     * 
     * @return property value of name
     */
    public String getName() {
        return name;
    }

    /**
     * Getter method for property <tt>index</tt>.
     * 
     * @return property value of index
     */
    public int getIndex() {
        return index;
    }

}
