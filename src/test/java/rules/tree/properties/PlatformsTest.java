/*
 * Checks platform names at three levels: the static list in NewPlatforms, the platforms of a
 * General, and the platform names on each ObjectsDescriptor. General pushes platform names and
 * flags onto the object descriptors it is given, so the first test follows a change from the task
 * down to its objects. The second test fills one descriptor fully, copies the Objects, and edits
 * the copy to show the two share no mutable data.
 */
package rules.tree.properties;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Platforms of the application, of a task and of its objects.
 */
public class PlatformsTest {

    @Test
    public void platformsReachTasksAndObjects() {
        NewPlatforms.addPlatform("Watch");
        NewPlatforms.addPlatform("Car");
        // Watch is added twice and both entries are kept; the later removePlatform drops only one,
        // which leaves Car and the second Watch.
        NewPlatforms.addPlatform("Watch");
        String[] platforms = NewPlatforms.getPlatforms();
        // Writing into the returned array must not reach the stored list, or the assertion below
        // would see "changed".
        platforms[0] = "changed";
        NewPlatforms.removePlatform("Watch");
        assertArrayEquals(new String[] {"Car", "Watch"}, NewPlatforms.getPlatforms());
        // The list is static and outlives this test, so the entries it added are removed here.
        NewPlatforms.removePlatform("Car");
        NewPlatforms.removePlatform("Watch");

        General general = new General("User Task");
        Objects objects = new Objects();
        objects.setObjectName(0, "map");
        objects.setObjectCardinality(1, "many");
        general.addNewPlatforms("Old");
        // setNewPlatforms replaces the earlier "Old" entry instead of adding to it, and also sets
        // the names on the descriptors passed in.
        general.setNewPlatforms(new String[] {"Watch", "Car"}, objects.getObjects());
        general.removeNewPlatforms("Watch");
        assertArrayEquals(new String[] {"Car"}, general.getNewPlatforms());
        // Only the descriptors that hold something receive the names.
        assertArrayEquals(new String[] {"Watch", "Car"}, objects.getObjects()[0].getNewPlatform());
        assertArrayEquals(new String[] {"Watch", "Car"}, objects.getObjects()[1].getNewPlatform());
        // Descriptor 2 was never filled, so it is given no platform names.
        assertEquals(0, objects.getObjects()[2].getNewPlatform().length);

        // The DES flag is set both on the task and on the descriptors passed in.
        general.setPlatform(General.DES, true, objects.getObjects());
        assertTrue(general.getPlatform()[General.DES]);
        objects.setObjectPlat(0, ObjectsDescriptor.VOC, true);
        // The String[] form of setObjectPlat adds platform names to descriptor 2, and removing
        // "Tv" leaves it with none again.
        objects.setObjectPlat(2, new String[] {"Tv"});
        objects.getObjects()[2].removeNewPlatform("Tv");
        assertEquals(0, objects.getObjects()[2].getNewPlatform().length);
    }

    @Test
    public void copiedObjectsAreIndependent() {
        Objects objects = new Objects();
        objects.setObjectName(0, "map");
        objects.setObjectClass(0, "text");
        objects.setObjectType(0, "perceivable");
        objects.setObjectMode(0, "read");
        objects.setObjectPlat(0, ObjectsDescriptor.PDA, true);
        objects.getObjects()[0].addNewPlatform("Watch");
        objects.setInputName(0, "map");
        // Outputs are rows of fields, and the target given by setOutputTo sits in column 2 of row
        // 7.
        objects.setOutputTo(7, "screen");
        // A null slot checks that the copy keeps null entries as null.
        objects.getObjects()[3] = null;

        Objects copy = objects.copy();
        ObjectsDescriptor od = copy.getObjects()[0];
        assertEquals("map", od.getName());
        assertEquals("text", od.getClass_());
        assertEquals("perceivable", od.getType());
        assertEquals("read", od.getAccessMode());
        assertTrue(od.getPlatforms()[ObjectsDescriptor.PDA]);
        assertArrayEquals(new String[] {"Watch"}, od.getNewPlatform());
        assertEquals("map", copy.getInputs()[0][0]);
        assertEquals("screen", copy.getOutputs()[7][2]);
        assertEquals(null, copy.getObjects()[3]);

        // Edits to the copy's name, flag and input must leave the source unchanged.
        copy.setObjectName(0, "plan");
        copy.setObjectPlat(0, ObjectsDescriptor.PDA, false);
        copy.setInputName(0, "plan");
        assertEquals("map", objects.getObjects()[0].getName());
        assertTrue(objects.getObjects()[0].getPlatforms()[ObjectsDescriptor.PDA]);
        assertEquals("map", objects.getInputs()[0][0]);
        // A descriptor with a name makes the Objects count as non-empty, while a new Objects is
        // empty.
        assertFalse(copy.objectIsEmpty());
        assertTrue(new Objects().objectIsEmpty());
    }
}
