/*
 * Builds trees of TSConnStructure nodes and checks how a boolean tree is reduced. Inner nodes
 * carry S, U or P, leaves carry "/", and the helper wires each node to its container. The first
 * test cuts the tree down to the tasks of a subtree and drops the emptied nodes. It then removes U
 * and P nodes with more than one element and collapses single-element nodes. The second test
 * covers nodes without a container, a chain of single children, and a root that ends up empty.
 */
package garmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import rules.tree.Task;
import rules.tree.Trees;

/**
 * Reducing a boolean tree of tasks.
 */
public class TSConnStructureTest {

    /** A linking node inside container, holding one leaf per task. */
    private static TSConnStructure node(String operator, TSConnStructure container, Task... tasks) {
        // The container is set as both father and grandfather of the new node, and the node is
        // added to the container's elements.
        TSConnStructure n = new TSConnStructure();
        n.setOperator(operator);
        if (container != null) {
            n.setFather(container);
            n.setGrandFather(container);
            container.taskdElements.add(n);
        }
        for (Task t : tasks) {
            // Each task is wrapped in a leaf whose father is n and whose grandfather is the
            // container.
            n.taskdElements.add(new TSConnStructure(t, n, container));
        }
        return n;
    }

    /**
     * Expects element i to be a "/" leaf and returns the task held at its element 0.
     */
    private static Task leafTask(TSConnStructure n, int i) {
        TSConnStructure leaf = (TSConnStructure) n.taskdElements.elementAt(i);
        assertEquals("/", leaf.operator);
        return (Task) leaf.taskdElements.elementAt(0);
    }

    @Test
    public void reduceToTheTasksOfTheSubTree() {
        Task[] t = new Task[8];
        Vector names = new Vector();
        // t[0] is left unused. The tasks t[5] and t[7] are left out of the subtree names.
        for (int i = 1; i < t.length; i++) {
            t[i] = new Task("user");
            if (i != 5 && i != 7) {
                names.add(Trees.ide(t[i]));
            }
        }
        // The root is S holding U(t1,t2,t3), P(t4,t5), S(t6) and S(t7).
        TSConnStructure root = node("S", null);
        node("U", root, t[1], t[2], t[3]);
        node("P", root, t[4], t[5]);
        node("S", root, t[6]);
        node("S", root, t[7]);

        root.taskBelongsToSubTree(names);
        root.eliminateEmptyLeaves();
        // The S node holding only t[7] is dropped, because t[7] is not in the subtree; 3 elements
        // remain.
        assertEquals(3, root.taskdElements.size());
        // U still has three elements, so an operator with more than one element is found.
        assertTrue(root.isThereSomething_PU_GreaterThanOne());
        root.eliminate_PU_operators();
        assertFalse(root.isThereSomething_PU_GreaterThanOne());
        // After U and P are removed, single-element nodes are still left to collapse.
        assertTrue(root.isThereSomethingNotReduced());
        root.reduceBooleanTree();
        assertFalse(root.isThereSomethingNotReduced());

        // U keeps its last element, P its first; single elements collapse into their node.
        assertEquals("S", root.operator);
        // Three leaves remain: t3 from U, t4 from P and t6 from the single S.
        assertEquals(3, root.taskdElements.size());
        assertSame(t[3], leafTask(root, 0));
        assertSame(t[4], leafTask(root, 1));
        assertSame(t[6], leafTask(root, 2));
    }

    @Test
    public void nodesWithoutContainerAbsorbWhatTheyKeep() {
        Task[] t = {new Task("user"), new Task("user"), new Task("user")};
        // p holds S(t0,t1) followed by a bare leaf t2.
        TSConnStructure p = node("P", null);
        node("S", p, t[0], t[1]);
        p.taskdElements.add(new TSConnStructure(t[2], p, null));
        // P keeps its first element, the S node, whose operator and leaves p takes over; leaf 1 is
        // then t1.
        p.eliminate_PU_operators();
        assertEquals("S", p.operator);
        assertSame(t[1], leafTask(p, 1));

        // U keeps its last element, and without a container it becomes a "/" leaf holding t1
        // itself.
        TSConnStructure u = node("U", null, t[0], t[1]);
        u.eliminate_PU_operators();
        assertEquals("/", u.operator);
        assertSame(t[1], u.taskdElements.elementAt(0));

        // A chain of single children collapses fully; an emptied root is marked Z.
        TSConnStructure chain = node("S", null);
        // Builds a chain S, then U, then S(t2), each with a single child.
        node("S", node("U", chain), t[2]);
        chain.reduceBooleanTree();
        assertEquals("/", chain.operator);
        assertSame(t[2], chain.taskdElements.elementAt(0));

        TSConnStructure empty = node("S", null);
        TSConnStructure gone = node("S", empty);
        node("S", empty, t[0], t[1]);
        empty.reduceBooleanTree();
        // The child S without tasks is removed during reduction.
        assertFalse(empty.taskdElements.contains(gone));
        empty.taskdElements.clear();
        // Reducing a root with no elements marks it Z, and it then counts as reduced.
        empty.reduceBooleanTree();
        assertEquals("Z", empty.operator);
        assertFalse(empty.isThereSomethingNotReduced());
    }
}
