/*
 * Wraps one component's property object as a node in a job's graph, taking its type and category
 * from PluginType by the property class's simple name, and its name from the property label.
 * Dependencies are kept as a map from predecessor name to line colour. The set-style methods build
 * a name map, reject duplicate names and self references, then merge into the existing map, so
 * repeated calls add up. Equality compares name, category and type.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;
import chinatelecom.feilong.scheduler.enumeration.LineColor;
import chinatelecom.feilong.scheduler.enumeration.PluginType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BasePlugin<E extends Label> implements Serializable {

    private String type;

    private String category;

    private String name; // Label字段

    /**
     * Keyed by predecessor name, so two predecessors with the same name collapse into one entry,
     * and a later put for a name replaces its colour.
     */
    private Map<String, LineColor> dependencies; // 前置依赖节点名称及连线颜色

    private E properties;

    private BasePlugin() {
        // Created here so the public constructor starts from an empty, mutable map.
        this.dependencies = new HashMap<>();
    }

    public BasePlugin(final E properties) {
        this();
        this.properties = properties;
        // Enum.valueOf throws IllegalArgumentException when no constant matches the simple class
        // name, so each property class needs a PluginType constant of the same name, for example
        // Ftp needs PluginType.Ftp.
        this.type = PluginType.valueOf(properties.getClass().getSimpleName()).getName();
        this.category = PluginType.valueOf(properties.getClass().getSimpleName()).getCategory();
        this.name = properties.getLabel();
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public Map<String, LineColor> getDependencies() {
        return dependencies;
    }

    public void setDependencies(Map<BasePlugin, LineColor> dependencies) throws Exception {
        // Names come from each key node; if two keys share a name, the later one in iteration
        // order overwrites the earlier and the map ends up smaller than the input.
        HashMap<String, LineColor> map = new HashMap<>(4);
        for (Map.Entry<BasePlugin, LineColor> entry : dependencies.entrySet()) {
            map.put(entry.getKey().getName(), entry.getValue());
        }
        // Both checks run before putAll, so a failing call leaves the stored dependencies
        // unchanged.
        this.repeatName(map, dependencies);
        this.contains(map);
        this.dependencies.putAll(map);
    }

    public void setDependencies(BasePlugin... dependencies) throws SchedulerException {
        // An empty varargs call is rejected, and every edge added through this form is green.
        if (dependencies.length == 0) throw new SchedulerException("请设置前置依赖节点，若没有前置节点，请勿设置该值");
        HashMap<String, LineColor> map = new HashMap<>(dependencies.length);
        for (BasePlugin dep : dependencies) {
            map.put(dep.getName(), LineColor.green);
        }
        // For example, passing nodes named a, b, a gives a two-entry map against three arguments,
        // so the duplicate check throws.
        this.repeatName(map, dependencies);
        this.contains(map);
        this.dependencies.putAll(map);
    }

    public void setDependencies(BasePlugin dependency, LineColor lineColor) {
        // Adds one edge keyed by the dependency's label, replacing any colour already stored for
        // that name.
        this.dependencies.put(dependency.getProperties().getLabel(), lineColor);
    }

    public E getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        // Derived from the label alone, so nodes with the same label share a hash.
        return this.properties.getLabel().hashCode() - 1;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields of the properties other than the label are not compared, so two nodes of the same
        // kind and label are equal.
        return (obj instanceof BasePlugin) &&
                this.name.equals(((BasePlugin) obj).name) &&
                this.category.equals(((BasePlugin) obj).category) &&
                this.type.equals(((BasePlugin) obj).type);
    }

    private void contains(HashMap<String, LineColor> map) throws SchedulerException {
        Set<String> names = map.keySet();
        // Throws when any predecessor carries this node's own name.
        if (names.contains(this.name)) throw new SchedulerException("请勿添加节点自身");
    }

    private void repeatName(HashMap<String, LineColor> map, Map<BasePlugin, LineColor> dependencies) throws SchedulerException {
        // A size mismatch means at least two inputs mapped to the same name.
        if (map.size() != dependencies.size()) {
            throw new SchedulerException(this.name + " 节点的父节点重复");
        }
    }

    private void repeatName(HashMap<String, LineColor> map, BasePlugin... dependencies) throws SchedulerException {
        if (map.size() != dependencies.length) {
            throw new SchedulerException(this.name + " 节点的父节点重复");
        }
    }
}
