/*
 * Holds a task's exchange objects and its input and output tables: NUMB_OBJ object descriptors
 * created up front, and two RIGHE by COLONNE string grids. The slot setters create a descriptor
 * when a slot is null, so arrays given to setObjects may have gaps. copy builds an instance with
 * fresh descriptors and grids, and objectIsEmpty asks whether any descriptor has a name.
 */
package rules.tree.properties;

import java.io.Serializable;

public class Objects implements Serializable {

    // objects
    public static final int NUMB_OBJ = 10;
    // input - output
    public static final int RIGHE = 8;
    public static final int COLONNE = 3;

    private static final long serialVersionUID = 3257565126776336953L;

    /**
     * Objects for exchange infomation
     */
    private ObjectsDescriptor[] objects = new ObjectsDescriptor[NUMB_OBJ];

    /**
     * Input information
     */
    private String[][] input;
    /**
     * Output information
     */
    private String[][] output;

    public Objects() {
        // creo tutto l'array di ObjectsDescriptor
        for (int i = 0; i < objects.length; i++)
            objects[i] = new ObjectsDescriptor();
        input = new String[RIGHE][COLONNE];
        output = new String[RIGHE][COLONNE];

    }

    /**
     * The getters return the live arrays and the setters keep the given ones, so changes made
     * through either side reach this instance.
     */
    public ObjectsDescriptor[] getObjects() {
        return objects;
    }

    public void setObjects(ObjectsDescriptor[] ob) {
        objects = ob;
    }

    public String[][] getInputs() {
        return input;
    }

    public void setInputs(String[][] in) {
        input = in;
    }

    public String[][] getOutputs() {
        return output;
    }

    public void setOutputs(String[][] out) {
        output = out;
    }

    public Objects copy() {
        Objects obj = new Objects();
        // Sized from this instance's array rather than NUMB_OBJ, so a replaced array keeps its own
        // length; null slots stay null in the copy.
        ObjectsDescriptor[] od = new ObjectsDescriptor[objects.length];
        for (int i = 0; i < od.length; i++) {
            if (objects[i] != null) {
                od[i] = new ObjectsDescriptor();
                od[i].setName(objects[i].getName());
                od[i].setClass_(objects[i].getClass_());
                od[i].setType(objects[i].getType());
                od[i].setAccessMode(objects[i].getAccessMode());
                od[i].setCardinality(objects[i].getCardinality());
                boolean[] pl = objects[i].getPlatforms();
                // setPlatform writes into the new descriptor's array of BASE_PLATFORM flags, so
                // the source must not hold more flags than that.
                if (pl != null)
                    for (int j = 0; j < pl.length; j++) {
                        od[i].setPlatform(j, pl[j]);
                    }
                String[] newplat = objects[i].getNewPlatform();
                for (int j = 0; j < newplat.length; j++) {
                    od[i].addNewPlatform(newplat[j]);
                }
            }
        }
        obj.setObjects(od);

        // Copying cell by cell gives the copy its own grids. Both source grids must be at least
        // RIGHE by COLONNE, which setInputs or setOutputs could break.
        String[][] in = new String[RIGHE][COLONNE];
        String[][] out = new String[RIGHE][COLONNE];

        for (int i = 0; i < RIGHE; i++) {
            for (int j = 0; j < COLONNE; j++) {
                in[i][j] = input[i][j];
                out[i][j] = output[i][j];
            }

        }
        obj.setInputs(in);
        obj.setOutputs(out);
        return obj;
    }

    ///////////////////////////////////////////////////// oggetti //////////////////////////////////////////////
    public void setObjectName(int pos, String n) {
        // Creating the descriptor on demand lets these setters fill slots left null by setObjects
        // or by copy.
        if (objects[pos] == null)
            objects[pos] = new ObjectsDescriptor();
        objects[pos].setName(n);
    }

    public void setObjectClass(int pos, String c) {
        if (objects[pos] == null)
            objects[pos] = new ObjectsDescriptor();
        objects[pos].setClass_(c);
    }

    public void setObjectType(int pos, String t) {
        if (objects[pos] == null)
            objects[pos] = new ObjectsDescriptor();
        objects[pos].setType(t);
    }

    public void setObjectMode(int pos, String m) {
        if (objects[pos] == null)
            objects[pos] = new ObjectsDescriptor();
        objects[pos].setAccessMode(m);
    }

    public void setObjectCardinality(int pos, String c) {
        if (objects[pos] == null)
            objects[pos] = new ObjectsDescriptor();
        objects[pos].setCardinality(c);
    }

    ///////////////////////////////////////////////////// input //////////////////////////////////////////////
    public void setInputName(int pos, String value) {
        // Column 0 holds the name, 1 the ide and 2 the source. The output setters use the same
        // layout, with column 2 as the target.
        input[pos][0] = value;
    }

    public void setInputIde(int pos, String value) {
        input[pos][1] = value;
    }

    public void setInputFrom(int pos, String value) {
        input[pos][2] = value;
    }

    ///////////////////////////////////////////////////// output  //////////////////////////////////////////////
    public void setOutputName(int pos, String value) {
        output[pos][0] = value;
    }

    public void setOutputIde(int pos, String value) {
        output[pos][1] = value;
    }

    public void setOutputTo(int pos, String value) {
        output[pos][2] = value;
    }

    ////////////////////////////////////////////////// platforms //////////////////////////////////////////////
    public void setObjectPlat(int pos, int plat, boolean value) {
        if (objects[pos] == null)
            objects[pos] = new ObjectsDescriptor();
        objects[pos].setPlatform(plat, value);
    }

    /**
     * Replaces the descriptor's extra platform names; a null array leaves them as they were.
     */
    public void setObjectPlat(int pos, String[] plat) {
        if (objects[pos] == null)
            objects[pos] = new ObjectsDescriptor();
        objects[pos].setNewPlatform(plat);

    }

    /**
     * Stops at the first null slot and returns true even if a later slot is named. Otherwise the
     * first non-empty name gives false: for example, names "" then "a" give false.
     */
    public boolean objectIsEmpty() {
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] == null) {
                return true;
            }
            if (!objects[i].getName().equals(""))
                return false;
        }
        return true;
    }

}
