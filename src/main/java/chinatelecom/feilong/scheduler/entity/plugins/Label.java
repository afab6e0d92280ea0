/*
 * Base for the component property classes, holding the label BasePlugin takes as a node's name.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import java.io.Serializable;

public class Label implements Serializable {

    private String label;

    private Label() {
    }

    public Label(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
