/*
 * Holds the ordered children of one task in a growable array and also serves as that subtree's
 * bounding rectangle. The rectangle starts as a copy of the owner's rectangle, and update widens
 * it to cover every descendant, recursing through each child's own node. Removing the last child
 * detaches this node from its owner, which makes the owner a leaf again.
 */
package rules.tree;

import java.awt.Rectangle;
import java.io.Serializable;

public class CompositeTask extends Rectangle implements Serializable {

    private static final long serialVersionUID = 3256723996018947124L;
    private Task task;
    private Task[] child;
    /**
     * Count of used slots; the array can be longer, so callers of getChild must stop at
     * numberOfChildren.
     */
    private int children;
    private boolean viewChild;


    public CompositeTask(Task father) {
        super(father.getRect());
        this.task = father;
        children = 5;
        child = new Task[children];
        children = 0;
        viewChild = true;
    }

    public int numberOfChildren() {
        return children;
    }

    public int haveChild(Task c) {
        for (int i = 0; i < children; i++) {
            if (child[i].equals(c)) {
                return i;
            }
        }
        return -1;
    }

    public Task[] getChild() {
        return child;
    }

    public void addChild(Task c) {
        if (children == child.length) {
            Task app[] = new Task[children + 1];
            for (int i = 0; i < child.length; i++) {
                app[i] = child[i];
            }
            app[app.length - 1] = c;
            child = app;
        } else {
            child[children] = c;
        }
        children++;
    }

    public void addChild(Task c, int index) {
        if (children == child.length) {
            // When full, copies into an array five slots larger and puts c in front of the old
            // element at index; with five children and index 2, the order becomes old 0, old 1, c,
            // old 2, old 3, old 4.
            Task app[] = new Task[children + 5];
            int j = 0;
            for (int i = 0; i < child.length; i++) {
                if (i == index) {
                    app[j] = c;
                    j++;
                }
                app[j] = child[i];
                j++;
            }
            if (child.length == index) {
                app[index] = c;
            }
            child = app;
        } else if (index == children) {
            child[index] = c;
        } else {
            // Shifts from the last child down and stops once c is placed: with three children and
            // index 1, child[3] gets child[2], child[2] gets child[1], then c goes into child[1].
            for (int i = children - 1; i >= 0; i--) {
                child[i + 1] = child[i];
                if (i == index) {
                    child[i] = c;
                    i = -1;
                }
            }
        }
        children++;
    }

    public void removeChild(Task c) {
        // Sibling links are rejoined first, so the neighbours of c point at each other.
        Task left = c.getLeftSon();
        Task right = c.getRightSon();
        if (left != null) {
            left.setRightSon(right);
        }
        if (right != null) {
            right.setLeftSon(left);
        }

        boolean trovato = false;

        for (int i = 0; i < children; i++) {
            // Matches by identity, unlike haveChild, which uses equals; every later element moves
            // one slot left and the last used slot is cleared.
            if (child[i] == c) {
                trovato = true;
            }
            if (trovato) {
                if (i + 1 < children) {
                    child[i] = child[i + 1];
                } else {
                    child[i] = null;
                }
            }
        }
        children--;

        if (children == 0) {
            task.setNode(null);
        }


    }

    public void update() {
        for (int i = 0; i < children; i++) {
            // Rectangle.add only enlarges, so these bounds never shrink when children move closer.
            add(child[i].getRect());
            update(child[i]);
        }
    }

    private void update(Task t) {
        if (!t.isLeaf()) {
            Task task[] = t.getNode().getChild();
            int count = t.getNode().numberOfChildren();
            for (int i = 0; i < count; i++) {
                add(task[i].getRect());
                update(task[i]);
            }
        }
    }

    public boolean viewChild() {
        return viewChild;
    }

    public void setViewChild() {
        if (viewChild == true) {
            viewChild = false;
        } else {
            viewChild = true;
        }
    }
}
