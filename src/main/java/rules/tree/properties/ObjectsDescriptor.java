/*
 * Describes one exchange object with five text attributes that start empty, BASE_PLATFORM fixed
 * flags indexed by PDA, DES, CEL and VOC, and a growable list of extra platform names. The list is
 * kept in a Vector and handed out as a new String array on each getNewPlatform call.
 */
package rules.tree.properties;

import java.io.Serializable;
import java.util.Vector;

public class ObjectsDescriptor implements Serializable {

    public static final int BASE_PLATFORM = 4;
    /**PDA platform */
    public static final int PDA = 0;
    /**Desktop platform */
    public static final int DES = 1;
    /**Cellular platform */
    public static final int CEL = 2;
    /**Vocal platform*/
    public static final int VOC = 3;

    private String name;
    private String class_;
    private String type;
    private String accessmode;
    private String cardinality;
    /**
     *  platforms abilitadas
     * 
     *  BASE_PLATFORM -> platforms
     */
    private boolean[] platforms;

    /**
     * new platform
     */
    private Vector newplatforms;

    public ObjectsDescriptor() {
        name = "";
        class_ = "";
        type = "";
        accessmode = "";
        cardinality = "";

        platforms = new boolean[BASE_PLATFORM];
        for (int i = 0; i < platforms.length; i++)
            platforms[i] = false;

        newplatforms = new Vector();
    }

    public void setName(String n) {
        name = n;
    }

    public String getName() {
        return name;
    }

    public void setClass_(String c) {
        class_ = c;
    }

    public String getClass_() {
        return class_;
    }

    public void setType(String t) {
        type = t;
    }

    public String getType() {
        return type;
    }

    public void setAccessMode(String a) {
        accessmode = a;
    }

    public String getAccessMode() {
        return accessmode;
    }

    public void setCardinality(String c) {
        cardinality = c;
    }

    public String getCardinality() {
        return cardinality;
    }

    /**
     * p must lie in 0 to BASE_PLATFORM - 1, normally one of the constants above; other values
     * throw ArrayIndexOutOfBoundsException.
     */
    public void setPlatform(int p, boolean value) {
        platforms[p] = value;
    }

    /**
     * Returns the live array, so writes through it change this descriptor.
     */
    public boolean[] getPlatforms() {
        return platforms;
    }

    /**
     * A null argument is ignored rather than clearing the list. Otherwise the list is replaced in
     * the given order, duplicates included.
     */
    public void setNewPlatform(String[] name) {
        if (name != null) {
            newplatforms.clear();
            for (int i = 0; i < name.length; i++) {
                newplatforms.add(name[i]);
            }
        }
    }

    public void addNewPlatform(String nameplat) {
        newplatforms.add(nameplat);
    }

    /**
     * Removes only the first equal name.
     */
    public void removeNewPlatform(String nameplat) {
        newplatforms.remove(nameplat);
    }

    /**
     * Each call copies into a new array, so changing the result leaves the list unchanged; a
     * non-String element would fail the cast.
     */
    public String[] getNewPlatform() {
        // transformo vector in array of string
        Object[] pl = newplatforms.toArray();
        String[] plat = new String[pl.length];
        for (int i = 0; i < plat.length; i++) {
            plat[i] = (String) pl[i];
        }
        return plat;
    }

}
