/*
 * Line colors that decide, from the parent's result, whether a child node runs, each with a short
 * Chinese label from getText.
 */
package chinatelecom.feilong.scheduler.enumeration;

public enum LineColor {
	/**
	 * 父节点运行成功则运行子节点
	 */
	green("父节点运行成功"),
	/**
	 * 父节点运行失败则运行子节点
	 */
	red("父节点运行失败"),
	/**
	 * 父节点运行成功失败都运行子节点
	 */
	black("父节点成功失败都可以");

	private String text;

	private LineColor(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
