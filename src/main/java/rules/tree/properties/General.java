/*
 * Stores the atomic attributes of one task: an identifier, name, category, several text fields,
 * iterative, optional and connection flags, four fixed platform flags and a list of extra platform
 * names. The constructor takes the category and draws the identifier from a counter in
 * CTTEutility; every other value is changed afterwards through setters. Text fields left unset
 * hold NOTHING, a single space, rather than null. setNewPlatforms also pushes the extra platform
 * names into each given ObjectsDescriptor that has any field filled in.
 */
package rules.tree.properties;

import java.io.Serializable;
import java.util.Vector;

import utils.CTTEutility;

/**
* Class that will contains all the general properties (atomic attributes)
*/
public class General implements Serializable
 {
  public static final String USERCOMP = "Comparing";
  public static final String USERPLAN = "Planning";
  public static final String USERPROB = "Problem_solving";
  public static final String INTECONT = "Control";
  public static final String INTEEDIT = "Edit";
  public static final String INTEMON = "Monitoring";
  public static final String INTERESP = "Responding_to_alerts";
  public static final String INTESING = "Selection/Single_Choice";
  public static final String INTEMULT= "Selection/Multiple_Choice";
  public static final String APPLCOMP = "Comparison";
  public static final String APPLFEED = "Feedback";
  public static final String APPLGEN = "Generating_Alerts";
  public static final String APPLGROU = "Grouping";
  public static final String APPLLOC = "Locate";
  public static final String APPLOVER = "Overview";
  public static final String APPLVIS = "Visualise";
  public static final String COOPNEG = "Negotiating";
  public static final String COOPNOT = "Notifying";
  
  public static final String LOW = "Low";
  public static final String MEDIUM = "Medium";
  public static final String HIGH = "High";
  
  /**
   * A single space marking an empty text field; frequency, description, precondition, type and
   * context start with it.
   */
  public static final String NOTHING = " ";


  public static final String PDASTR = "Pda";
  public static final String DESKTOP = "Desktop";
  public static final String CELL = "Mobile";
  public static final String VOCAL = "Vocal";
  
  private static final long serialVersionUID = 3256723996018947124L;
  private String category;
  private boolean[] platform;

  /**
   * Indices into the platform array; any index outside 0 to 3 makes setPlatform throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int PDA = 0;
  public static final int DES = 1;
  public static final int CEL = 2;
  public static final int VOC = 3;
  
  private final int numbPlat = 4;
  
  private Vector newplatform;
  
  private String frequency;
  private String name;
  private String ide;
  private String type = NOTHING ;
  private String context = NOTHING;
  private String description;
  private String precondition;

  /**
   * The constructor does not set these three flags, so they start false.
   */
  private boolean iterative;
  private boolean optional;

  private boolean connection;


  /**
   * Create a new General attributes object 
   */
  public General(String design)
   {   
    // Reads the shared counter before advancing it, so the identifier carries the value current at
    // construction.
    ide="Task_" + CTTEutility.getCount();
    CTTEutility.increasCount();
    name="name";
    frequency= NOTHING;
    description = NOTHING;
    precondition = NOTHING;
    
    category = design;
    
    // One flag per index PDA, DES, CEL, VOC, all false at first.
    platform = new boolean[numbPlat];
    for (int i = 0; i < platform.length; i++)
     platform[i] = false;
    newplatform = new Vector();
   }

  public void setCategory(String cat)
  {
   category = cat;
  }

  public String getCategory()
  {
   return category;
  }

  /**
   * Returns the internal array itself, so changes made by the caller alter this object's flags.
   */
  public boolean[] getPlatform()
  {
   return platform;
  }

  public void setPlatform(int plat, boolean value, ObjectsDescriptor[] od)
  {
   platform[plat] = value;
  }
  
  /**
   * Copies the names into a new array in insertion order; an empty list yields a zero-length
   * array.
   */
  public String[] getNewPlatforms()
  {
   String[] p = new String[newplatform.size()];
   for (int i = 0; i < p.length; i++)
    p[i] = (String)newplatform.get(i);
   return p;
  }
  
  /**
   * Replaces the whole list with the given names, then hands the same names array to each
   * descriptor where at least one of name, type, class, access mode or cardinality is non-empty;
   * descriptors with all five empty are left as they were. A null value in any of those fields
   * makes its equals call throw NullPointerException.
   */
  public void setNewPlatforms(String[] name, ObjectsDescriptor[] od)
  {
   newplatform.clear();
   for (int i = 0; i < name.length; i++)
    newplatform.add(name[i]);
   for (int i = 0; i < od.length; i++)
    if ((!od[i].getName().equals(""))||(!od[i].getType().equals(""))||(!od[i].getClass_().equals(""))||(!od[i].getAccessMode().equals(""))||(!od[i].getCardinality().equals("")))
     od[i].setNewPlatform(name);
  }
  
  /**
   * Appends without checking, so the same name can appear more than once.
   */
  public void addNewPlatforms(String name)
  {
   newplatform.add(name);
  }
  
  /**
   * Removes only the first equal entry; a name not in the list leaves it unchanged.
   */
  public void removeNewPlatforms(String name)
  {
   newplatform.remove(name);
  }
  
  public String getFrequency()
  {
   return frequency;
  }
       
  public void setFrequancy(String fr)
  {
   frequency = fr;
  }
 
  public String getIde()
  {
   return ide;
  }
       
  public void setIde(String value)
  {
   ide=value;
  }
  
  public String getName()
  {
   return name;
  }
       
  public void setName(String value)
  {
   name = value; 
  }
        
  public String getType()
  {
   return type;
  }
       
  public void setType(String value)
  {
   type = value; 
  }
    
  public String getContext()
  {
   return context;
  }
        
  public void setContext(String value)
  {
   context = value; 
  }
        
  public String getDescription()
  {
   return description;
  }
       
  public void setDescription(String value)
  {
   description = value; 
  }
     
  public String getPrecondition()
  {
   return precondition;
  }
       
  public void setPrecondition(String value)
  {
   precondition = value; 
  }
  
  public boolean isIterative()
  {
   return iterative;
  }
  
  public boolean isConnection()
  {
   return connection;
  }
             
  public boolean isOptional()
  {
   return optional;
  }
  
  public void setIterative(boolean it)
  {
   iterative = it;
  }
  
  public void setOptional(boolean op)
  {
   optional = op;
  }
  
  public void setConnection(boolean co)
  {
   connection=co;
  }
  
 }
