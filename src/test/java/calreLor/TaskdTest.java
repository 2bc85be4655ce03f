/*
 * Converts Task trees to Taskd and back, and checks several results. These include the father and
 * sibling links, where the operators sit, and category names. They also include the task's flags,
 * platforms, performance values and objects, including an object list with a gap. A cached
 * conversion is reused until reset. With the cooperative flag, the nodes are TaskdCOOP. Their role
 * and target come from the Connection, and converting back rebuilds that Connection and records it
 * in a static list. Separate tests cover the two-way operator-string mapping and the
 * ObjectsDescriptor/Objectsd round trip.
 */
package calreLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import rules.tree.Task;
import rules.tree.Trees;
import rules.tree.properties.Connection;
import rules.tree.properties.ObjectsDescriptor;
import rules.tree.properties.Priority;

/**
 * Converting between Task and Taskd.
 */
public class TaskdTest {

    @Test
    public void roundTripKeepsTheTree() {
        // The operator passed when adding b ends up on a, its left sibling: da's link is " [] "
        // and backA's priority is CHOICE.
        Task root = new Task("abstraction");
        Task a = Trees.child(root, "interaction", -1);
        Task b = Trees.child(root, "application", Priority.CHOICE);
        a.getProperties().getGeneralInfo().setName("Select");
        a.getProperties().getGeneralInfo().setIterative(true);
        a.getProperties().getObjects().setObjectName(0, "list");
        a.getProperties().getObjects().setObjectPlat(0, ObjectsDescriptor.DES, true);
        // Object slot 1 is emptied, so "button" at slot 2 is expected at index 1 on both sides of
        // the conversion.
        a.getProperties().getObjects().getObjects()[1] = null;
        a.getProperties().getObjects().setObjectName(2, "button");
        a.getProperties().getPerformance().setAverage("3");
        a.getProperties().getGeneralInfo().setPlatform(0, true, null);

        // Clears what earlier tests converted, so this conversion builds new objects.
        Taskd.reset();
        Taskd d = Taskd.convertFrom_ctte_Taskd(root, false);
        assertEquals("abstraction", d.getCategory());
        assertEquals(2, d.getSonsNum());
        Taskd da = d.getSons().get(0);
        assertSame(d, da.getFather());
        assertSame(d.getSons().get(1), da.getBrotherRight());
        assertEquals(" [] ", da.getLink());
        // A Taskd is named by the task's identifier, not by its display name "Select".
        assertEquals(Trees.ide(a), da.getName());
        assertEquals("button", da.getObjects().get(1).getObj_name());
        assertTrue(da.getObjects().get(0).isObj_des());
        // Converting the same root again returns the same Taskd while the cache holds it.
        assertSame(d, Taskd.convertFrom_ctte_Taskd(root, false));

        Task back = d.convertTo_ctte_Taskd();
        // The lower-case category "abstraction" comes back as "Abstraction Task".
        assertEquals("Abstraction Task", back.getProperties().getGeneralInfo().getCategory());
        Task backA = back.getNode().getChild()[0];
        Task backB = back.getNode().getChild()[1];
        assertSame(back, backA.getFather());
        assertSame(backB, backA.getRightSon());
        assertSame(backA, backB.getLeftSon());
        // The child of the root is at level 1.
        assertEquals(1, backA.getLivello());
        assertEquals(Priority.CHOICE, backA.getPriority());
        // The last child, which has no right neighbour, gets the DEFAULT priority.
        assertEquals(Priority.DEFAULT, backB.getPriority());
        assertEquals("Interaction Task", backA.getProperties().getGeneralInfo().getCategory());
        assertEquals("Select", backA.getProperties().getGeneralInfo().getName());
        // The converted child is expected to be equivalent to the original task a.
        assertTrue(backA.isEquivalent(a));
        assertTrue(backA.getProperties().getGeneralInfo().isIterative());
        assertTrue(backA.getProperties().getGeneralInfo().getPlatform()[0]);
        assertEquals("3", backA.getProperties().getPerformance().getAverage());
        ObjectsDescriptor[] od = backA.getProperties().getObjects().getObjects();
        assertEquals("list", od[0].getName());
        assertTrue(od[0].getPlatforms()[ObjectsDescriptor.DES]);
        assertEquals("button", od[1].getName());

        // reset forgets what was converted, so the next conversion builds anew.
        Taskd.reset();
        assertNotSame(d, Taskd.convertFrom_ctte_Taskd(root, false));
    }

    @Test
    public void operatorStringsMapBothWays() {
        Taskd d = new Taskd();
        for (int p = Priority.minPriority(); p <= Priority.maxPriority(); p++) {
            // For every priority from minPriority to maxPriority, converting to a string and back
            // gives the same number.
            assertEquals(p, d.convert_string_prior(d.convert_prior_string(p)));
        }
        assertEquals(" || ", d.convert_prior_string(Priority.CTTPARALLEL));
        // DEFAULT maps to the empty string, and 1 maps to no string at all.
        assertEquals("", d.convert_prior_string(Priority.DEFAULT));
        assertNull(d.convert_prior_string(1));
        assertEquals(-1, d.convert_string_prior(null));
        // Neither null nor an operator without its surrounding spaces is recognised; both give -1.
        assertEquals(-1, d.convert_string_prior("[]"));
    }

    @Test
    public void cooperativeConversionKeepsConnections() {
        Task root = new Task("cooperative");
        Task sender = Trees.child(root, "user", -1);
        Task receiver = Trees.child(root, "user", Priority.ENABLING);
        // The sender's Connection names the role "Clerk" and the receiver task.
        sender.getProperties().setConnection(new Connection("Clerk", receiver));

        Taskd.reset();
        TaskdCOOP coop = (TaskdCOOP) Taskd.convertFrom_ctte_Taskd(root, true);
        assertEquals("cooperative", coop.getCategory());
        TaskdCOOP coopSender = (TaskdCOOP) coop.getSons().get(0);
        // The role becomes belong, and the receiver's identifier becomes instance.
        assertEquals("Clerk", coopSender.getBelong());
        assertEquals(Trees.ide(receiver), coopSender.getInstance());
        assertTrue(coop.getSons().get(1) instanceof TaskdCOOP);

        // storedConnections is static and shared across conversions, so the test only inspects the
        // entry that this conversion adds last.
        Vector stored = TaskdCOOP.storedConnections;
        Task back = coopSender.convertTo_ctte_Taskd();
        Connection connection = back.getProperties().getConnection();
        assertEquals("Clerk", connection.getRole());
        assertEquals(Trees.ide(receiver), connection.getNameTask());
        TaskdCOOP.StoredConnection last = (TaskdCOOP.StoredConnection) stored.lastElement();
        // The recorded source is the newly built Task, not the original sender.
        assertSame(back, last.source);
        assertEquals("Clerk", last.role);

        // The connection is taken from the next root; without one there, none is written back.
        Taskd other = TaskdCOOP.convertFrom_ctte_TaskdCOOP(sender, receiver);
        // Here receiver is passed as the next root; it has no Connection, so belong stays null.
        assertNull(((TaskdCOOP) other).getBelong());
        assertNull(other.convertTo_ctte_Taskd().getProperties().getConnection());
    }

    @Test
    public void objectDescriptorsConvertBothWays() {
        ObjectsDescriptor od = new ObjectsDescriptor();
        od.setName("map");
        od.setCardinality("one");
        od.setPlatform(ObjectsDescriptor.CEL, true);
        od.setPlatform(ObjectsDescriptor.VOC, true);
        // Adds a platform beyond the fixed ones; it comes back at index 0 of getNewPlatform.
        od.addNewPlatform("Watch");
        Objectsd d = Objectsd.convertFrom_ctte_Objectsd(od);
        assertTrue(d.isObj_cell());
        // No input actions were set, so the converted object has an empty act_input list.
        assertEquals(0, d.getAct_input().size());
        ObjectsDescriptor back = d.convertTo_ctte_Objectsd();
        assertEquals("map", back.getName());
        assertEquals("one", back.getCardinality());
        assertTrue(back.getPlatforms()[ObjectsDescriptor.CEL]);
        // The cellular flag survives the round trip, but the vocal one is not carried back.
        assertFalse(back.getPlatforms()[ObjectsDescriptor.VOC]);
        assertEquals("Watch", back.getNewPlatform()[0]);
    }
}
