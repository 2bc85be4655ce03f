/*
 * A path step that stands for one Task, matched by the task's ide string. stepOver clears that
 * name when it matches, and isFinish then reports the step as done. contains and the iteration
 * searches walk the task's subtree through its children.
 */
package path_src;

import rules.tree.Task;

public class SimpleStep extends Step implements java.io.Serializable, Cloneable {
    static public final long serialVersionUID = -8002760333901087954L;

    Task task;

    String valore;

    /**
     * Leaves task and valore null; StopStep's implicit constructor calls this one.
     */
    SimpleStep() {
    }

    public SimpleStep(Task s) {
        task = s;
        valore = task.getProperties().getGeneralInfo().getIde();
    }

    public String getName() {
        return new String(valore);
    }

    boolean startWith(String s) {
        return valore.equals(s);
    }

    boolean isFinish() {
        return valore == null;
    }

    boolean isInvalid() {
        return false;
    }

    Cammino getValid() {
        return null;
    }

    /**
     * Only an exact name match finishes the step; any other name leaves it unchanged.
     */
    void stepOver(String s) {
        if (valore.equals(s))
            valore = null;
    }

    public String toString() {
        return new String(valore);
    }

    public Object clone() {
        return super.clone();
    }

    /**
     * A single task has no sub-paths, so both sides are null.
     */
    public Cammino getA() {
        return null;
    }

    public Cammino getB() {
        return null;
    }

    /**
     * Compares by identity, not equals, and counts the task itself and every descendant: a step
     * for a parent task contains each of its children's tasks.
     */
    boolean contains(Task search) {
        // Controlla la Task search tra questo task e i suoi discendenti
        if (search == task)
            return true;

        if (task.isLeaf()) {
            return (search == task);
        } else {
            boolean b = false;
            for (int i = 0; i < task.getNode().numberOfChildren(); i++)
                b = b || subTreeContains(task.getNode().getChild()[i], search);
            return b;
        }
    }

    private boolean subTreeContains(Task subtree, Task t) {
        if (subtree == null)
            return false;

        if (subtree == t)
            return true;

        if (subtree.isLeaf())
            return false;
        else {
            boolean b = false;
            for (int i = 0; i < subtree.getNode().numberOfChildren(); i++)
                b = b || subTreeContains(subtree.getNode().getChild()[i], t);
            return b;
        }
    }

    Task getTask() {
        return task;
    }

    /**
     * searchIter returns a step on the iterative task it found, this one or a descendant.
     */
    boolean containsIterative() {
        Step s = searchIter(task);
        if (s != null)
            return true;
        else
            return false;
    }

    // Search for the iterative step of this task
    Step getIterazione() {
        // Returns this step when its own task is iterative. Otherwise it returns a new SimpleStep
        // for the first iterative descendant, or null when there is none.
        if (task.getProperties().getGeneralInfo().isIterative())
            return this;
        else if (!task.isLeaf())
            return searchIter(task);

        return null;
    }

    /**
     * Pre-order search: a task is checked before its children, and the children go in index order,
     * so the first iterative task met wins.
     */
    private Step searchIter(Task iterative) {
        if (iterative.getProperties().getGeneralInfo().isIterative())
            return new SimpleStep(iterative);

        if (iterative.isLeaf())
            return null;
        else {
            for (int i = 0; i < iterative.getNode().numberOfChildren(); i++) {
                Step step = searchIter(iterative.getNode().getChild()[i]);
                if (step != null)
                    return step;
            }
        }

        return null;
    }
}
