/*
 * Asks Path for sequences of tasks that run from one task to another, possibly through a middle
 * task, within sibling lists joined by CTT operators. It expects null when the operators make the
 * tasks exclusive. It also builds Espressione and OperatoreCTT directly to check how operators
 * fold and what text their paths print.
 */
package path_src;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

import rules.tree.Task;
import rules.tree.Trees;
import rules.tree.properties.Priority;

/**
 * Computing a path between two tasks.
 */
public class PathTest {

    @Test
    public void nestedOperatorsGivePathsInEitherOrder() {
        // A ||| (B [] C): B may run before A.
        Task root = new Task("abstraction");
        Task a = Trees.child(root, "user", -1);
        Task b = Trees.child(root, "user", Priority.CONCURRENT);
        Task c = Trees.child(root, "user", Priority.CHOICE);
        Path path = new Path(root);
        // Interleaving lets b come before a.
        assertArrayEquals(new Object[] {b, a}, path.getPath(b, a).toArray());
        assertArrayEquals(new Object[] {a, c}, path.getPath(a, c).toArray());
        // getOtherPath gives another path for the same search, here again a then c.
        assertArrayEquals(new Object[] {a, c}, path.getOtherPath().toArray());
        // b and c are alternatives of a choice, so no path joins them.
        assertNull(path.getPath(b, c));
    }

    @Test
    public void pathThroughAMiddleTask() {
        Task root = new Task("abstraction");
        Task a = Trees.child(root, "user", -1);
        // The tree is a >> b >> (c1 [] c2).
        Task b = Trees.child(root, "user", Priority.ENABLING);
        Task c = Trees.child(root, "abstraction", Priority.ENABLING);
        Task c1 = Trees.child(c, "user", -1);
        Task c2 = Trees.child(c, "user", Priority.CHOICE);
        Path path = new Path(root);
        Vector v = path.getPath(a, b, c2);
        assertArrayEquals(new Object[] {a, b, c2}, v.toArray());
        assertEquals(v, path.getOtherPath());
        // c1 and c2 exclude each other, so a path through c1 cannot reach c2.
        assertNull(path.getPath(b, c1, c2));
        // A search through a middle task leaves the untouched paths for the next one.
        Path fresh = new Path(root);
        fresh.getPath(a, b, c2);
        // After the search through b to c2, a new search on the same Path still finds the path to
        // c1.
        assertArrayEquals(new Object[] {a, b, c1}, fresh.getPath(a, b, c1).toArray());
    }

    @Test
    public void everyOrderIndependenceOperatorIsFolded() {
        Task root = new Task("abstraction");
        Task a = Trees.child(root, "user", -1);
        Task b = Trees.child(root, "user", Priority.ORDERINDENPENDENCY);
        Task c = Trees.child(root, "user", Priority.ORDERINDENPENDENCY);
        // The operators are folded from the left: ((a|||b)|||c).
        Espressione exp = new Espressione(root.getNode().getChild(), 3);
        assertEquals("((" + Trees.ide(a) + "|||" + Trees.ide(b) + ")|||" + Trees.ide(c) + ")",
                exp.getCammini().toString().trim());
        // Interleaving lets c run first, followed by a and b.
        assertArrayEquals(new Object[] {c, a, b}, new Path(root).getPath(c, b).toArray());
    }

    @Test
    public void operatorsOverANestedOperandBuildTheirSteps() {
        Task root = new Task("abstraction");
        Task a = Trees.child(root, "user", -1);
        Task b = Trees.child(root, "user", Priority.CHOICE);
        Task c = Trees.child(root, "user", Priority.CTTDISABLING);
        Task d = Trees.child(root, "user", Priority.SUSPENDRESUME);
        // (A [] B) [> C |> D: disabling and suspend share a level and fold from the left.
        String cammini = new Espressione(root.getNode().getChild(), 4).getCammini().toString().trim();
        String a_ = Trees.ide(a), b_ = Trees.ide(b), c_ = Trees.ide(c), d_ = Trees.ide(d);
        // The choice splits into one path per branch, each then disabled by c and suspended by d.
        assertEquals("((" + a_ + "[>" + c_ + ")|>" + d_ + ")\n((" + b_ + "[>" + c_ + ")|>" + d_ + ")", cammini);
        // Synchronization and enabling with information between two plain tasks.
        assertEquals("(" + a_ + "|||" + b_ + ")", new OperatoreCTT(OperatoreCTT.PI, a, b).getPath().toString().trim());
        assertEquals(a_ + "," + b_, new OperatoreCTT(OperatoreCTT.PE, a, b).getPath().toString().trim());
    }
}
