/*
 * Exercises the task tree through JUnit tests: building and editing children, inserting at an
 * index, deriving line endpoints from icon sizes, mapping icon styles to category labels, and
 * walking the tree. Each test builds its own tree from new Task objects, mostly through
 * Trees.child, which sets father and sibling links and puts the operator on the left sibling. The
 * icon test changes a static style setting and puts it back in a finally block, so later tests see
 * the default style. The walk helper drains an iterator and checks that it ends exactly after the
 * expected number of tasks.
 */
package rules.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.Iterator;

import javax.swing.ImageIcon;

import org.junit.Test;

import rules.tree.iterator.DFSiterator;
import rules.tree.iterator.TreeIterator;
import rules.tree.properties.IconRepresentation;
import rules.tree.properties.Priority;

/**
 * Building and editing a tree, laying it out, walking it.
 */
public class TaskTreeTest {

    @Test
    public void buildAndEditTree() {
        Task root = new Task("abstraction");
        // The first child has no left sibling, so the operator argument -1 is never stored; for b,
        // ENABLING goes onto a, and for c, CHOICE goes onto b.
        Task a = Trees.child(root, "user", -1);
        Task b = Trees.child(root, "application", Priority.ENABLING);
        Task c = Trees.child(root, "interaction", Priority.CHOICE);
        // The lower-case category given to the constructor is expected to read back as the label
        // "Abstraction Task".
        assertEquals("Abstraction Task", root.getProperties().getGeneralInfo().getCategory());
        assertEquals(3, root.getNode().numberOfChildren());
        // haveChild is expected to report b's slot in the child array, which is 1 because b was
        // added second.
        assertEquals(1, root.getNode().haveChild(b));

        // Each new task takes a fresh identifier, so two new tasks are not equivalent.
        assertNotEquals(Trees.ide(a), Trees.ide(b));
        assertFalse(a.isEquivalent(b));

        b.getProperties().getGeneralInfo().setName("Search");
        b.getProperties().getObjects().setObjectName(0, "list");
        b.getProperties().getPerformance().setMax("5");
        // changeWith copies b's properties into a, including its category, but a keeps its own
        // father and gets its own Objects container rather than b's instance.
        a.changeWith(b);
        assertTrue(a.isEquivalent(b));
        assertEquals("Search", a.getProperties().getGeneralInfo().getName());
        assertEquals("Application Task", a.getProperties().getGeneralInfo().getCategory());
        assertEquals("5", a.getProperties().getPerformance().getMax());
        assertEquals("list", a.getProperties().getObjects().getObjects()[0].getName());
        assertNotSame(b.getProperties().getObjects(), a.getProperties().getObjects());
        assertSame(root, a.getFather());

        // Removing the middle child links its neighbours to each other.
        root.getNode().removeChild(b);
        assertSame(c, a.getRightSon());
        assertSame(a, c.getLeftSon());
        assertEquals(2, root.getNode().numberOfChildren());
        // After the removal c moves from slot 2 down to slot 1, so the array stays packed.
        assertSame(c, root.getNode().getChild()[1]);
        root.getNode().removeChild(a);
        root.getNode().removeChild(c);
        // Once every child is removed the root counts as a leaf again.
        assertTrue(root.isLeaf());
    }

    @Test
    public void insertAtIndexKeepsOrderWithSpareSlotsAndWhenGrowing() {
        Task root = new Task("abstraction");
        // The node is built directly, without Trees.child, so only the order of the child array is
        // checked and no sibling links are set.
        CompositeTask node = new CompositeTask(root);
        Task[] t = new Task[7];
        for (int i = 0; i < t.length; i++) {
            t[i] = new Task("user");
        }
        node.addChild(t[0]);
        node.addChild(t[1]);
        // Trace of the inserts: t0 and t1 give [t0, t1]; t2 at 1 gives [t0, t2, t1]; t3 at 0 gives
        // [t3, t0, t2, t1]; t4 at 4, equal to the count, appends; t5 at 2 then shifts t2, t1 and
        // t4 right; t6 appends last.
        node.addChild(t[2], 1);
        node.addChild(t[3], 0);
        node.addChild(t[4], 4);
        // The five slots are full: this insert grows the array.
        node.addChild(t[5], 2);
        node.addChild(t[6]);
        assertEquals(7, node.numberOfChildren());
        Task[] expected = {t[3], t[0], t[5], t[2], t[1], t[4], t[6]};
        for (int i = 0; i < expected.length; i++) {
            assertSame("child " + i, expected[i], node.getChild()[i]);
        }
    }

    @Test
    public void layOutFromIconSizes() {
        Task father = new Task("user");
        father.setLocation(100, 50);
        Task left = Trees.child(father, "application", -1);
        Task right = Trees.child(father, "interaction", Priority.CONCURRENT);
        left.setLocation(10, 200);
        right.setLocation(80, 210);
        // Size comes from the category icon, which is 32 by 32.
        assertEquals(32, (int) father.getWidth());
        assertEquals(32, (int) father.getHeight());

        // The root has no father, so there is no line going up from it.
        assertNull(father.startLinePoint());
        // The father line runs from the bottom centre of the father, (100+16, 50+32), to the top
        // centre of the child, (10+16, 200).
        assertEquals(new Point(116, 82), left.startLinePoint());
        assertEquals(new Point(26, 200), left.endLinePoint());
        // The operator line runs from the middle of left's right edge, (10+32, 200+16), to the
        // middle of right's left edge, (80, 210+16); right has no right sibling, so it has no
        // operator line.
        assertEquals(new Point(42, 216), left.startPriorityLine());
        assertEquals(new Point(80, 226), left.endPriorityLine());
        assertNull(right.endPriorityLine());
        // After update, the father's node area is expected to cover both children's rectangles.
        father.getNode().update();
        assertTrue(father.getNode().contains(left.getRect()));
        assertTrue(father.getNode().contains(right.getRect()));

        // Operator images share the 32 pixel task size, and DEFAULT has no image at all.
        assertEquals(32, Priority.HP);
        assertEquals(32, Priority.WP);
        assertEquals(32, Priority.getPriorityImage(Priority.CTTPARALLEL).getIconWidth());
        assertNull(Priority.getPriorityImage(Priority.DEFAULT));
    }

    @Test
    public void iconStylesFindTheirLabels() {
        String[] labels = {"Abstraction Task", "User Task", "Application Task", "Interaction Task",
            "Cooperative Task"};
        int[] styles = {IconRepresentation.OLD, IconRepresentation.GEOM, IconRepresentation.NEW};
        // setType changes a static style that other tests also read, so the finally block restores
        // OLD even when an assertion fails.
        try {
            for (int style : styles) {
                IconRepresentation.setType(style);
                for (String label : labels) {
                    ImageIcon image = IconRepresentation.getImage(label);
                    assertEquals(32, image.getIconWidth());
                    // For each style, the plain, combo and icon images of a label must all map
                    // back to that same label.
                    assertEquals(label, IconRepresentation.getImageString(image));
                    assertEquals(label, IconRepresentation.getImageString(IconRepresentation.getComboImage(label)));
                    assertEquals(32, IconRepresentation.getIconImage(label).getIconHeight());
                }
            }
            // An unknown label has no image, and an image that matches no label has no label.
            assertNull(IconRepresentation.getImage("Unknown Task"));
            assertNull(IconRepresentation.getImageString(new ImageIcon()));
        } finally {
            IconRepresentation.setType(IconRepresentation.OLD);
        }
    }

    @Test
    public void walkBreadthAndDepthFirst() {
        Task root = new Task("abstraction");
        Task a = Trees.child(root, "abstraction", -1);
        Task b = Trees.child(root, "user", Priority.ENABLING);
        Task a1 = Trees.child(a, "user", -1);
        Task a2 = Trees.child(a, "user", Priority.CHOICE);
        TreeIterator trees = new TreeIterator();

        // Breadth-first gives level order (root, a, b, a1, a2), while depth-first gives preorder
        // (root, a, a1, a2, b).
        assertArrayEquals(new Task[] {root, a, b, a1, a2}, walk(trees.bfs(root), 5));
        assertArrayEquals(new Task[] {root, a, a1, a2, b}, walk(trees.dfs(root), 5));

        DFSiterator inverse = trees.dfs(root);
        // With the inverse flag set, depth-first takes children right to left, so b comes before a
        // and a2 before a1.
        inverse.setInverso(true);
        assertArrayEquals(new Task[] {root, b, a, a2, a1}, walk(inverse, 5));

        // remove restarts the walk from the root and leaves the tree alone.
        Iterator bfs = trees.bfs(root);
        bfs.next();
        bfs.next();
        // The two next calls returned root and a; after remove, the next call starts again at root
        // and both children are still attached.
        bfs.remove();
        assertSame(root, bfs.next());
        assertEquals(2, root.getNode().numberOfChildren());
    }

    /**
     * Takes exactly count tasks, then fails if the iterator still has more, so a walk that yields
     * extra tasks is caught.
     */
    private static Task[] walk(Iterator it, int count) {
        Task[] seen = new Task[count];
        for (int i = 0; i < count; i++) {
            seen[i] = (Task) it.next();
        }
        assertFalse(it.hasNext());
        return seen;
    }
}
