/*
 * Mirrors a rules.tree Task tree as Taskd nodes and converts in both directions.
 * convertFrom_ctte_Taskd and convertTo_ctte_Taskd first look the node up in the static
 * convertedBack or converted map. If it is not there, they map the category name, create the
 * counterpart and register it, and only then call copyFrom_ctte_Taskd or copyTo_ctte_Taskd. Those
 * copy methods convert father, sibling and child links by calling back into the converters.
 * Registering first is what lets mutually linked nodes, where a child points to its father and the
 * father to the child, finish instead of recursing forever.
 */
package calreLor;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import rules.tree.CompositeTask;
import rules.tree.Task;
import rules.tree.properties.General;
import rules.tree.properties.ObjectsDescriptor;
import rules.tree.properties.Priority;

public class Taskd extends SeriableCloneable implements Serializable, Cloneable {
  static final long serialVersionUID = 7493842495370124580L;
  TaskdCOOP taskf;
  Vector v;
  PrecOpe ope;
  PrecOpe ope2;
  PrecOpe maxi;
  PrecOpe maxi2;
  String op;
  String op2;
  int maxVect = 0;
  int z = 0;
  String longName;
  String name;
  String context;
  String type;
  String frequency;
  String precondition;
  String description;
  String category;
  /**
   * Holds the task's Priority operator in text form, such as " >> ", or "" for none;
   * copyTo_ctte_Taskd turns it back into a constant through convert_string_prior.
   */
  String link;
  String first_obj;
  String first_task;
  String last_obj;
  String last_task;
  boolean iterative = false;
  boolean optional = false;
  boolean ricorsivo;
  boolean drawable;
  boolean multi_user;
  /**
   * Child nodes in order; copyTo_ctte_Taskd walks them only when sons_num is above zero, so code
   * that adds to sons must also raise sons_num or the children are left out of the converted Task.
   */
  Vector<Taskd> sons;
  Taskd father;
  Taskd brother_rigth;
  Taskd brother_left;
  int sons_num = 0;
  /**
   * Position copied to and from the Task location; width and height are reset to 32 by the
   * constructors without arguments from another Taskd and by copyFrom_ctte_Taskd.
   */
  int x, y, width, height;
  /**
   * Object descriptors converted from the Task; null when the Task had no objects container,
   * otherwise a vector holding only non-null entries.
   */
  private Vector<Objectsd> obj_task;
  boolean selected;
  String max;
  String min;
  String average;
  /**
   * Platform flags stored at General.PDA, General.DES and General.CEL of the General platform
   * array when converting either way.
   */
  boolean pda;
  boolean desktop;
  boolean mobile_phone;
  String new_platform;
  Vector piattaforme;
  String lotos_name;
  boolean exitFunctionality = true;
  Taskd taskb;
  boolean padreChoiceEseguito;
  /**
   * Each instance starts with empty groups; neither conversion method reads or writes them, so
   * they are not carried into or out of a Task.
   */
  private RuleGroup structuredPrecondition = new RuleGroup();
  private RuleGroup structuredPostcondition = new RuleGroup();

  /**
   * Empties convertedBack so a later convertFrom_ctte_Taskd builds new Taskd objects instead of
   * returning cached ones; the converted map keeps its entries.
   */
  public static void reset() {
    Enumeration keys = convertedBack.keys();
    while (keys.hasMoreElements()) {
      convertedBack.remove(keys.nextElement());
    }
  }

  /**
   * Maps each converted Taskd to its Task so repeated or cyclic conversions return the same
   * object.
   */
  public static final HashMap converted = new HashMap();
  /**
   * Reverse cache from each source Task to the Taskd built from it.
   */
  public static final Hashtable convertedBack = new Hashtable();

  /**
   * Returns the cached Taskd for val if there is one; otherwise builds a TaskdCOOP when isCoop is
   * set, or a plain Taskd, named by the Task's identifier.
   */
  public static Taskd convertFrom_ctte_Taskd(Task val, boolean isCoop) {
    if (convertedBack.containsKey(val)) {
      return (Taskd)convertedBack.get(val);
    }
    // Maps the display category to its short form, e.g. "User Task" becomes "user"; an
    // unrecognised name is kept as is, and a null category throws NullPointerException at the
    // first equals.
    String cat = val.getProperties().getGeneralInfo().getCategory();
    if (cat.equals("User Task")) {
      cat = "user";
    }
    else if (cat.equals("Abstraction Task")) {
      cat = "abstraction";
    }
    else if (cat.equals("Application Task")) {
      cat = "application";
    }
    else if (cat.equals("Interaction Task")) {
      cat = "interaction";
    }
    else if (cat.equals("Cooperative Task")) {
      cat = "cooperative";
    }

    Taskd res;
    if (isCoop) {
      res = new TaskdCOOP(val.getProperties().getGeneralInfo().getIde(), cat);
    }
    else {
      res = new Taskd(val.getProperties().getGeneralInfo().getIde(), cat);
    }
    // Registering before copying matters: copyFrom_ctte_Taskd converts the father, whose own copy
    // converts this Task again as a child, and the cache hit here ends that loop.
    convertedBack.put(val, res);
    res.copyFrom_ctte_Taskd(val);
    return res;
  }

  /**
   * Returns the cached Task if this node was already converted; category must be non-null, and
   * unrecognised values pass through unchanged.
   */
  public Task convertTo_ctte_Taskd() {
    if (converted.containsKey(this)) {
      return (Task)converted.get(this);
    }
    String cat = category;
    if (cat.equals("user")) {
      cat = "User Task";
    }
    else if (cat.equals("abstraction")) {
      cat = "Abstraction Task";
    }
    else if (cat.equals("application")) {
      cat = "Application Task";
    }
    else if (cat.equals("interaction")) {
      cat = "Interaction Task";
    }
    else if (cat.equals("cooperative")) {
      cat = "Cooperative Task";
    }

    Task res = new Task(cat);
    // Cached before copyTo_ctte_Taskd so that children converting their father get this Task back
    // instead of starting again.
    converted.put(this, res);
    copyTo_ctte_Taskd(res);
    return res;
  }

  public void copyTo_ctte_Taskd(Task res) {
    // Null, "" and unmatched text in link all become Priority.DEFAULT.
    res.setPriority(convert_string_prior(link));
    res.getProperties().getGeneralInfo().setIde(name);
    res.getProperties().getGeneralInfo().setContext(context);
    res.getProperties().getGeneralInfo().setName(longName);
    res.getProperties().getGeneralInfo().setType(type);
    res.getProperties().getGeneralInfo().setFrequancy(frequency);
    res.getProperties().getGeneralInfo().setPrecondition(precondition);
    res.getProperties().getGeneralInfo().setDescription(description);
    res.getProperties().getGeneralInfo().setIterative(iterative);
    res.getProperties().getGeneralInfo().setOptional(optional);
    res.getProperties().getGeneralInfo().setConnection(multi_user);

    // Levels follow the father chain: a father's copy sets its own level before it converts its
    // sons, so a root gets 0, its child 1 and a grandchild 2.
    if (father != null) {
      res.setFather(father.convertTo_ctte_Taskd());
      res.setLivello(res.getFather().getLivello() + 1);
    }
    else {
      res.setLivello(0);
    }
    if (brother_left != null) {
      res.setLeftSon(brother_left.convertTo_ctte_Taskd());
    }
    if (brother_rigth != null) {
      res.setRightSon(brother_rigth.convertTo_ctte_Taskd());
    }
    res.setLocation(x, y);
    // Only sons_num decides whether a CompositeTask is built; its children are taken from sons in
    // order.
    if (sons_num > 0) {
      CompositeTask ct = new CompositeTask(res);
      for (Taskd t : sons) {
        Task figlio = t.convertTo_ctte_Taskd();
        ct.addChild(figlio);
      }
      res.setNode(ct);
    }

    // Fills the Task's existing object array slot by slot from obj_task; slots past obj_task's
    // size keep their contents and entries past the array's length are dropped. Because
    // copyFrom_ctte_Taskd skips null slots, a source array [A, null, B] comes back with B at index
    // 1.
    if (obj_task != null) {
      ObjectsDescriptor[] od = res.getProperties().getObjects().getObjects();
      for (int i = 0; i < od.length; i++) {
        if (i < obj_task.size()) {
          od[i] = obj_task.elementAt(i).convertTo_ctte_Objectsd();
        }
      }
      res.getProperties().getObjects().setObjects(od);
    }
    res.getProperties().getPerformance().setMax(max);
    res.getProperties().getPerformance().setMin(min);
    res.getProperties().getPerformance().setAverage(average);
    // The platform indexes must match the reads into pda, desktop and mobile_phone in
    // copyFrom_ctte_Taskd.
    res.getProperties().getGeneralInfo().setPlatform(General.PDA, pda, res.getProperties().getObjects().getObjects());
    res.getProperties().getGeneralInfo().setPlatform(General.DES, desktop, res.getProperties().getObjects().getObjects());
    res.getProperties().getGeneralInfo().setPlatform(General.CEL, mobile_phone, res.getProperties().getObjects().getObjects());
  }

  /**
   * Overwrites this node from val: fields, links, location, objects, performance and platform
   * flags. The link branch depends on the exact runtime class name, so a subclass other than
   * TaskdCOOP gets no father, sibling or son links.
   */
  public void copyFrom_ctte_Taskd(Task val) {
    taskf = null;
    maxVect = 0;
    z = 0;
    longName = val.getProperties().getGeneralInfo().getName();
    context = val.getProperties().getGeneralInfo().getContext();
    type = val.getProperties().getGeneralInfo().getType();
    frequency = val.getProperties().getGeneralInfo().getFrequency();
    precondition = val.getProperties().getGeneralInfo().getPrecondition();
    description = val.getProperties().getGeneralInfo().getDescription();
    link = convert_prior_string(val.getPriority());
    iterative = val.getProperties().getGeneralInfo().isIterative();
    optional = val.getProperties().getGeneralInfo().isOptional();
    ricorsivo = false;
    drawable = true;
    multi_user = val.getProperties().getGeneralInfo().isConnection();

    String instanceType = this.getClass().getName();
    if (instanceType.equalsIgnoreCase("calreLor.Taskd")) {
      father = (val.getFather() == null) ? null : Taskd.convertFrom_ctte_Taskd(val.getFather(), false);
      brother_left = (val.getLeftSon() == null) ? null : Taskd.convertFrom_ctte_Taskd(val.getLeftSon(), false);
      brother_rigth = (val.getRightSon() == null) ? null : Taskd.convertFrom_ctte_Taskd(val.getRightSon(), false);
      // Children are appended to sons, which is not cleared first, so copying twice into the same
      // node adds them again; sons_num is set to the Task's child count.
      if (!val.isLeaf()) {
        sons_num = val.getNode().numberOfChildren();
        for (int i = 0; i < sons_num; i++) {
          sons.add(Taskd.convertFrom_ctte_Taskd(val.getNode().getChild()[i], false));
        }
      }
    }
    if (instanceType.equalsIgnoreCase("calreLor.TaskdCOOP")) {
      // Role and connected-task identifier come from the Task's connection; without a connection,
      // belong and istanza keep their previous values.
      if (val.getProperties().getConnection() != null) {
        if (val.getProperties().getConnection().getRole() != null) {
          ( (TaskdCOOP) this).belong = val.getProperties().getConnection().getRole();
        }

        Task connectionTask = val.getProperties().getConnection().getConnectionTask();
        if (connectionTask != null) {
          ( (TaskdCOOP) this).istanza = connectionTask.getProperties().getGeneralInfo().getIde();
        }
      }
      // Links of a cooperative node are converted as TaskdCOOP too, through the same cache.
      father = (val.getFather() == null) ? null : Taskd.convertFrom_ctte_Taskd(val.getFather(), true);
      brother_left = (val.getLeftSon() == null) ? null : Taskd.convertFrom_ctte_Taskd(val.getLeftSon(), true);
      brother_rigth = (val.getRightSon() == null) ? null : Taskd.convertFrom_ctte_Taskd(val.getRightSon(), true);
      if (!val.isLeaf()) {
        sons_num = val.getNode().numberOfChildren();
        for (int i = 0; i < sons_num; i++) {
          sons.add(Taskd.convertFrom_ctte_Taskd(val.getNode().getChild()[i], true));
        }
      }

    }
    x = (int) val.getLocation().getX();
    y = (int) val.getLocation().getY();
    width = 32;
    height = 32;
    // A missing objects container makes obj_task null; null descriptors are skipped, so the vector
    // may be shorter than the array.
    if (val.getProperties().getObjects() != null) {
      obj_task = new Vector<Objectsd> ();
      ObjectsDescriptor[] od = val.getProperties().getObjects().getObjects();
      for (int i = 0; i < od.length; i++) {
        if (od[i] != null) {
          obj_task.add(Objectsd.convertFrom_ctte_Objectsd(od[i]));
        }
      }
    }
    else {
      obj_task = null;
    }
    selected = false;
    max = val.getProperties().getPerformance().getMax();
    min = val.getProperties().getPerformance().getMin();
    average = val.getProperties().getPerformance().getAverage();

    // Reads the same General indexes that copyTo_ctte_Taskd writes, so both directions must keep
    // them in step.
    pda = val.getProperties().getGeneralInfo().getPlatform()[General.PDA];
    desktop = val.getProperties().getGeneralInfo().getPlatform()[General.DES];
    mobile_phone = val.getProperties().getGeneralInfo().getPlatform()[General.CEL];
    new_platform = null;
    taskb = null;

  }

  /**
   * Maps a Priority constant to its operator text, padded with spaces, e.g. Priority.ENABLING to "
   * >> "; DEFAULT gives "" and any other value gives null.
   */
  public String convert_prior_string(int ope) {
    if (ope == Priority.CHOICE) {
      return " [] ";
    }
    else if (ope == Priority.ORDERINDENPENDENCY) {
      return " |=| ";
    }
    else if (ope == Priority.CONCURRENT) {
      return " ||| ";
    }
    else if (ope == Priority.CONCURRENTWITHINFO) {
      return " |[]| ";
    }
    else if (ope == Priority.CTTPARALLEL) {
      return " || ";
    }
    else if (ope == Priority.CTTDISABLING) {
      return " [> ";
    }
    else if (ope == Priority.SUSPENDRESUME) {
      return " |> ";
    }
    else if (ope == Priority.ENABLING) {
      return " >> ";
    }
    else if (ope == Priority.ENEBLINGWITHINFO) {
      return " []>> ";
    }
    else if (ope == Priority.DEFAULT) {
      return "";
    }
    else {
      return null;
    }
  }

  /**
   * Inverse of convert_prior_string; null, "" and any unmatched text give Priority.DEFAULT, so an
   * unknown constant that convert_prior_string turned into null comes back as DEFAULT.
   */
  public int convert_string_prior(String operatore) {
    if (operatore != null) {
      if (operatore.equals("")) {
        return Priority.DEFAULT;
      }
    }
    else {
      return Priority.DEFAULT;
    }
    if (operatore.equals(" [] ")) {
      return Priority.CHOICE;
    }
    else if (operatore.equals(" |=| ")) {
      return Priority.ORDERINDENPENDENCY;
    }
    else if (operatore.equals(" ||| ")) {
      return Priority.CONCURRENT;
    }
    else if (operatore.equals(" |[]| ")) {
      return Priority.CONCURRENTWITHINFO;
    }
    else if (operatore.equals(" || ")) {
      return Priority.CTTPARALLEL;
    }
    else if (operatore.equals(" [> ")) {
      return Priority.CTTDISABLING;
    }
    else if (operatore.equals(" |> ")) {
      return Priority.SUSPENDRESUME;
    }
    else if (operatore.equals(" >> ")) {
      return Priority.ENABLING;
    }
    else if (operatore.equals(" []>> ")) {
      return Priority.ENEBLINGWITHINFO;
    }
    else {
      return Priority.DEFAULT;
    }
  }


  /**
   * Builds a detached node with empty sons, objects and platform vectors, no operator and a 32 by
   * 32 size; sons_num starts at zero from its field initialiser.
   */
  public Taskd(String name, String category) {
    this.name = name;
    this.category = category;
    link = "";
    drawable = true;
    obj_task = new Vector<Objectsd> ();
    sons = new Vector<Taskd> ();
    x = 0;
    y = 0;
    width = 32;
    height = 32;
    exitFunctionality = true;
    padreChoiceEseguito = true;
    piattaforme = new Vector();
  }

  /**
   * Same defaults as the named constructor, but name and category stay null, so
   * convertTo_ctte_Taskd throws NullPointerException while category is null.
   */
  public Taskd() {
    link = "";
    drawable = true;
    obj_task = new Vector<Objectsd> ();
    sons = new Vector<Taskd> ();
    x = 0;
    y = 0;
    width = 32;
    height = 32;
    sons_num = 0;
    exitFunctionality = true;
    padreChoiceEseguito = true;
    piattaforme = new Vector();

  }

  /**
   * Copies the plain fields of task, but obj_task and piattaforme become shared references to the
   * same vectors. Context and the father and sibling links are not copied, sons stays null,
   * sons_num stays 0, and the structured conditions are fresh empty groups.
   */
  public Taskd(Taskd task) {
    exitFunctionality = task.exitFunctionality;
    longName = task.longName;
    name = task.name;
    type = task.type;
    frequency = task.frequency;
    precondition = task.precondition;
    description = task.description;
    category = task.category;
    link = task.link;
    first_obj = task.first_obj;
    first_task = task.first_task;
    last_obj = task.last_obj;
    last_task = task.last_task;
    iterative = task.iterative;
    ricorsivo = task.ricorsivo;
    optional = task.optional;
    drawable = task.drawable;
    multi_user = task.multi_user;
    x = task.x;
    y = task.y;
    width = task.width;
    height = task.height;
    selected = task.selected;
    max = task.max;
    min = task.min;
    average = task.average;
    obj_task = task.obj_task;
    padreChoiceEseguito = task.padreChoiceEseguito;
    piattaforme = task.piattaforme;
    new_platform = task.new_platform;
  }

  public String getCategory() {

    return category;
  }

  public int getSonsNum() {

    return sons_num;
  }

  public Vector<Taskd> getSons() {

    return sons;
  }

  public String getFrequency() {

    return frequency;
  }

  public String getName() {

    return name;
  }

  public String getContext() {

    return context;
  }

  public boolean getIterative() {

    return iterative;
  }

  public boolean getOptional() {

    return optional;
  }

  public String getLongName() {

    return longName;
  }


  public String getType() {

    return type;
  }

  public String getDescription() {

    return description;
  }

  public boolean getPda() {
    return pda;
  }

  public boolean getDesktop() {
    return desktop;
  }

  public boolean getMobilePhone() {
    return mobile_phone;
  }

  public String getNewPlatform() {
    return new_platform;
  }

  public String getPrecondition() {

    return precondition;
  }

  public Taskd getBrotherRight() {

    return brother_rigth;
  }

  public Taskd getBrotherLeft() {

    return brother_left;
  }

  public Taskd getFather() {

    return father;
  }

  public String getMax() {

    return max;
  }

  public String getMin() {

    return min;
  }

  public String getAverage() {

    return average;
  }


  public String getLink() {

    return link;
  }

  /**
   * Returns the live vector, or null after copyFrom_ctte_Taskd read a Task without objects.
   */
  public Vector<Objectsd> getObjects() {

    return obj_task;
  }

  public void setObjects(Vector<Objectsd> objs) {
    this.obj_task = objs;
  }

  public void setFrequency(String frequency) {

    this.frequency = frequency;
  }

  public void setName(String name) {

    this.name = name;
  }

  public void setIterative(boolean iterative) {

    this.iterative = iterative;
  }

  public void setOptional(boolean optional) {

    this.optional = optional;
  }

  public void setLongName(String longName) {

    this.longName = longName;
  }

  public void setType(String type) {

    this.type = type;
  }

  public void setContext(String ctx) {

    context = ctx;
  }

  public void setDescription(String description) {

    this.description = description;
  }

  public void setPda(boolean pda) {
    this.pda = pda;
  }

  public void setDesktop(boolean desktop) {
    this.desktop = desktop;
  }


  public void setMobilePhone(boolean mobile) {
    this.mobile_phone = mobile;
  }

  public void setNewPlatform(String pl) {
    this.new_platform = pl;
  }

  public void setPrecondition(String precondition) {

    this.precondition = precondition;
  }

  public void setBrotherRight(Taskd brother_right) {

    this.brother_rigth = brother_right;
  }

  public void setBrotherLeft(Taskd brother_left) {

    this.brother_left = brother_left;
  }

  public void setFather(Taskd father) {

    this.father = father;
  }

  public void setMax(String max) {

    this.max = max;
  }

  public void setMin(String min) {

    this.min = min;
  }

  public void setAverage(String average) {

    this.average = average;
  }

  public void setLink(String link) {

    this.link = link;
  }

  public void setStructuredPrecondition(RuleGroup gr) {
    structuredPrecondition = gr;
  }

  public RuleGroup getStructuredPrecondition() {
    return structuredPrecondition;
  }

  public void setStructuredPostcondition(RuleGroup gr) {
    structuredPostcondition = gr;
  }

  public RuleGroup getStructuredPostcondition() {
    return structuredPostcondition;
  }

}
