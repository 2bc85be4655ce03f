/*
 * Works on the single CttTypes instance, which holds one list of type names per task category. One
 * test loads the default lists from the repository's configuration. The other points user.dir at a
 * temporary folder, saves edited lists there and loads them back. It then restores the folder and
 * reloads the defaults so other tests are unaffected.
 */
package rules.remember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Editing the task types.
 */
public class CttTypesTest {

    @Test
    public void defaultTypesLoadFromTheRepo() {
        // getInstance returns the shared instance, so changes here are seen by every test that
        // uses it.
        CttTypes types = CttTypes.getInstance();
        types.loadValues();
        assertTrue(types.getValues(CttTypes.ABSTRACT).isEmpty());
        assertEquals(Arrays.asList("Comparing", "Planning", "Problem_solving"), types.getValues(CttTypes.USER));
        assertEquals(7, types.getValues(CttTypes.SYSTEM).size());
        assertEquals(6, types.getValues(CttTypes.INTERACTION).size());
        assertEquals(Arrays.asList("Negotiating", "Notifying"), types.getValues(CttTypes.COOP));
        // TYPECOUNT is past the last group and returns null.
        assertNull(types.getValues(CttTypes.TYPECOUNT));
    }

    @Test
    public void savedValuesLoadBackIntoTheirGroups() throws Exception {
        String userDir = System.getProperty("user.dir");
        File dir = Files.createTempDirectory("types").toFile();
        // Creates the ctte.config folder that saving and loading use once user.dir points at the
        // temporary directory.
        new File(dir, "ctte.config").mkdir();
        CttTypes types = CttTypes.getInstance();
        try {
            System.setProperty("user.dir", dir.getPath());
            List<String> system = new ArrayList<String>(Arrays.asList("Sort", "Filter"));
            // setValues accepts a List or an Object array. The index -1 is not a group, and the
            // test expects nothing to be stored for it.
            types.setValues(system, CttTypes.SYSTEM);
            types.setValues(new Object[] {"Guess"}, CttTypes.USER);
            types.setValues(new ArrayList<String>(), CttTypes.COOP);
            types.setValues(Arrays.asList("ignored"), -1);
            types.saveValues();

            // USER is cleared first, so the value "Guess" can only come back from the saved file.
            types.setValues(new Object[0], CttTypes.USER);
            types.loadValues();
            assertEquals(Arrays.asList("Guess"), types.getValues(CttTypes.USER));
            assertEquals(system, types.getValues(CttTypes.SYSTEM));
            // INTERACTION was never set, so the 6 values already held were saved and read back.
            assertEquals(6, types.getValues(CttTypes.INTERACTION).size());
            assertTrue(types.getValues(CttTypes.COOP).isEmpty());
        } finally {
            // Restores user.dir and reloads the default values, even if an assertion failed.
            System.setProperty("user.dir", userDir);
            types.loadValues();
        }
    }
}
