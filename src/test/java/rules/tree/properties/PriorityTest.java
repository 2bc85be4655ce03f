/*
 * Checks the mapping between Priority's integer operator codes and their display names, in both
 * directions. It also checks that the lookup by name accepts older labels and treats unknown text
 * as DEFAULT.
 */
package rules.tree.properties;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Names of the temporal operators.
 */
public class PriorityTest {

    @Test
    public void everyOperatorNameReadsBack() {
        assertEquals(Priority.CHOICE, Priority.maxPriority());
        assertEquals(Priority.ENEBLINGWITHINFO, Priority.minPriority());
        for (int p = Priority.minPriority(); p <= Priority.maxPriority(); p++) {
            assertEquals(p, Priority.getIntPriority(Priority.getStringPriority(p)));
        }
        assertEquals("Parallel", Priority.getStringPriority(Priority.CTTPARALLEL));
        // DEFAULT maps to "No priority" and back, so it round-trips even though it lies outside
        // the loop's range.
        assertEquals("No priority", Priority.getStringPriority(Priority.DEFAULT));
        assertEquals(Priority.DEFAULT, Priority.getIntPriority("No priority"));
    }

    @Test
    public void oldLabelsIgnoreCaseButNewNamesDoNot() {
        // Older labels are matched whatever their case, for example "ENABLING" and
        // "suspend/resume".
        assertEquals(Priority.ENEBLINGWITHINFO, Priority.getIntPriority("enabling with info exchange"));
        assertEquals(Priority.ENABLING, Priority.getIntPriority("ENABLING"));
        assertEquals(Priority.ORDERINDENPENDENCY, Priority.getIntPriority("Order Independency"));
        assertEquals(Priority.CONCURRENT, Priority.getIntPriority("concurrent"));
        assertEquals(Priority.CONCURRENTWITHINFO, Priority.getIntPriority("Concurrent with info exchange"));
        assertEquals(Priority.CTTDISABLING, Priority.getIntPriority("CTT Disabling"));
        assertEquals(Priority.SUSPENDRESUME, Priority.getIntPriority("suspend/resume"));
        // Lower-case "interleaving" is not recognised and falls back to DEFAULT.
        assertEquals(Priority.DEFAULT, Priority.getIntPriority("interleaving"));
    }
}
