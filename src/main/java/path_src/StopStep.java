/*
 * SimpleStep with no task, printed as STOP.
 */
package path_src;

class StopStep extends SimpleStep {
    public String toString() {
        return "STOP";
    }
}
