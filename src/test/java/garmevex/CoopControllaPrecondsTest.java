/*
 * Runs CoopControllaPreconds over small task trees and checks the shared data. This includes the
 * nodes flattened in pre-order, with NodoCoop nodes only in cooperative mode. It includes one
 * expression per parent that has children. It also includes the binary variables those expressions
 * fold into, highest-priority operator first, until each parent's tokens hold a single variable
 * name.
 */
package garmevex;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import rules.tree.Task;
import rules.tree.Trees;
import rules.tree.properties.Priority;

/**
 * The data of the cooperative precondition checks.
 */
public class CoopControllaPrecondsTest {

    /**
     * Compares name, first operand and second operand as one string, so a failure shows all three.
     */
    private static void assertVariable(CoopDatiComuni d, int priority, int i, String name, String var1, String var2) {
        LotosEspressionVariabili v = d.variabili[priority].item(i);
        assertEquals(name + "=" + var1 + "," + var2, v.get_name() + "=" + v.get_var1() + "," + v.get_var2());
    }

    @Test
    public void parentsExpressionsFoldIntoVariables() {
        // The same tree is checked without and with cooperative mode; only the node class and the
        // role differ.
        for (boolean coop : new boolean[] {false, true}) {
            Task r = new Task("cooperative");
            r.setRole("Clerk");
            Task a = Trees.child(r, "abstraction", -1);
            Task b = Trees.child(r, "user", Priority.CHOICE);
            Task c = Trees.child(r, "user", Priority.CONCURRENT);
            Task a1 = Trees.child(a, "user", -1);
            Task a2 = Trees.child(a, "user", Priority.ENABLING);

            CoopControllaPreconds check = new CoopControllaPreconds(r, coop);
            // Pre-order over r, a, a1, a2, b, c gives 6 nodes with a1 at index 2, before b.
            assertEquals(6, check.num_nodi);
            assertEquals(Trees.ide(a1), check.nodi[2].get_name());
            // Cooperative mode builds NodoCoop nodes, which carry the root's role "Clerk" as
            // belong.
            assertEquals(coop, check.nodi[0] instanceof NodoCoop);
            if (coop) {
                assertEquals("Clerk", ((NodoCoop) check.nodi[0]).get_belong());
            }

            check.CreaEspressioniVariabili();
            // Only r and a have children, so there are two parent expressions, r first.
            assertEquals(2, check.num_padri);
            assertEquals(Trees.ide(r), check.padri[0].get_name());
            // Each operator sits on the left sibling, so CHOICE passed with b is written after a,
            // and CONCURRENT passed with c is written after b.
            assertEquals(Trees.ide(a) + " Choice " + Trees.ide(b) + " Interleaving " + Trees.ide(c),
                    check.padri[0].get_espressione());
            assertEquals(Trees.ide(a1) + " SequentialEnabling " + Trees.ide(a2), check.padri[1].get_espressione());
            // The Choice0 variable is folded before the Interleaving one, which then uses Choice0
            // as its first operand. Since go_2 goes from high priority to low, CHOICE ranks above
            // CONCURRENT.
            assertVariable(check, Priority.CHOICE, 0, "Choice0", Trees.ide(a), Trees.ide(b));
            assertVariable(check, Priority.CONCURRENT, 0, "Interleaving0", "Choice0", Trees.ide(c));
            assertVariable(check, Priority.ENABLING, 0, "SequentialEnabling0", Trees.ide(a1), Trees.ide(a2));
            // After folding, each parent's token list holds one variable: r's list is
            // Interleaving0 and a's list is SequentialEnabling0.
            assertEquals(Arrays.asList("Interleaving0"), check.token_padri[0]);
            assertEquals(Arrays.asList("SequentialEnabling0"), check.token_padri[1]);
        }
    }

    @Test
    public void lowerOperatorFoldsAfterAHigherOneOnItsRight() {
        // The expression is a Parallel b OrderIndependence c OrderIndependence d.
        Task r = new Task("abstraction");
        Task a = Trees.child(r, "user", -1);
        Task b = Trees.child(r, "user", Priority.CTTPARALLEL);
        Task c = Trees.child(r, "user", Priority.ORDERINDENPENDENCY);
        Task d = Trees.child(r, "user", Priority.ORDERINDENPENDENCY);
        CoopControllaPreconds check = new CoopControllaPreconds(r, false);
        check.CreaEspressioniVariabili();
        // The two order-independence operators fold left to right: OrderIndependence0 = b,c and
        // then OrderIndependence1 = OrderIndependence0,d.
        assertVariable(check, Priority.ORDERINDENPENDENCY, 0, "OrderIndependence0", Trees.ide(b), Trees.ide(c));
        assertVariable(check, Priority.ORDERINDENPENDENCY, 1, "OrderIndependence1", "OrderIndependence0", Trees.ide(d));
        // Parallel folds last and takes the folded right side as its second operand.
        assertVariable(check, Priority.CTTPARALLEL, 0, "Parallel0", Trees.ide(a), "OrderIndependence1");
        assertEquals(Arrays.asList("Parallel0"), check.token_padri[0]);
    }
}
