/*
 * Keeps one shared set of string lists, one per task type index from 0 to 4, and stores them in
 * types.txt under ctte.config in the working directory. getInstance creates the single instance
 * lazily, and its constructor builds the five empty lists and then fills them through loadValues.
 * saveValues and loadValues use the same text format, so saved values are read back into the same
 * indexes.
 */
package rules.remember;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CttTypes {

    public static final int ABSTRACT = 0;
    public static final int USER = 1;
    public static final int SYSTEM = 2;
    public static final int INTERACTION = 3;
    public static final int COOP = 4;
    public static final int TYPECOUNT = 5;
    public static CttTypes types;
    /**
     * Indexed by the type constants and always TYPECOUNT entries long, since setValues replaces or
     * refills entries but never adds or removes them.
     */
    public List<List<String>> values = new ArrayList<List<String>>();


    public static CttTypes getInstance() {
        if (types == null) {
            types = new CttTypes();
        }
        return types;
    }

    private CttTypes() {
        for (int i = 0; i < TYPECOUNT; ++i) {
            values.add(new ArrayList<String>());
        }
        loadValues();
    }

    public void saveValues() {
        String executionPath = 
                System.getProperty("user.dir") 
                + File.separator 
                + "ctte.config" 
                + File.separator 
                + "types.txt";

        try {
            PrintWriter writer = new PrintWriter(new File(executionPath));

            // Each type's lines are followed by one blank line, which is the separator loadValues
            // counts to move to the next index; an empty type still writes its blank line, so
            // later types keep their positions.
            for (int i = 0; i < TYPECOUNT; ++i) {

                for (String s : values.get(i)) {

                    writer.println(s);
                }

                writer.println();
            }

            writer.flush();
            writer.close();

        } catch (FileNotFoundException ex) {
            Logger.getLogger(CttTypes.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public final void loadValues() {

        for (int i = 0; i < TYPECOUNT; ++i) {
            // Lists are cleared first so a reload replaces their contents instead of appending; if
            // the file is missing, the exception is logged and every list stays empty.
            values.get(i).clear();
        }

        String executionPath = 
                System.getProperty("user.dir") 
                + File.separator 
                + "ctte.config" 
                + File.separator 
                + "types.txt";

        try {
            File file = new File(executionPath);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line = null;
            int i = 0;

            // each type's values form a group, groups are separated by an empty line
            while ((line = reader.readLine()) != null) {

                if (line.length() == 0) {
                    ++i;
                    continue;
                }

                values.get(i).add(line);
            }

            reader.close();

        } catch (IOException ex) {
            Logger.getLogger(CttTypes.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Collection<String> getValues(int type) {
        if (type < 0 || type >= TYPECOUNT) {
            return null;
        }

        // Returns the stored list itself, so edits through it change the shared state and are
        // written by the next saveValues.
        return values.get(type);
    }

    public void setValues(List<String> values, int type) {
        if (type >= 0 && type < TYPECOUNT) {
            // Keeps the caller's list object, so later edits to it show up here; an out-of-range
            // type is ignored without notice.
            this.values.set(type, values);
        }
    }

    public void setValues(Object[] values, int type) {
        this.values.get(type).clear();
        for (Object o : values) {
            this.values.get(type).add(o.toString());
        }
    }
}
