package rules.tree.properties;

import java.io.Serializable;

/**
 * Time performance of a task: the max, min and average values as entered.
 */
public class Performance implements Serializable {

    private static final long serialVersionUID = 3256723996018947125L;

    /**
     * Kept as strings, neither parsed nor checked. Each one is null until its setter is called.
     */
    private String max;
    private String min;
    private String average;

    public String getMax() {
        return max;
    }

    public void setMax(String m) {
        max = m;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String m) {
        min = m;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String a) {
        average = a;
    }
}
