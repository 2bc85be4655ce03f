/*
 * Extends the Taskd conversion with cooperative-task data: the role, held in belong, and the
 * identifier of the connected task, held in istanza. When reading a Task, copyFrom_ctte_Taskd
 * fills both from the Task's connection, and convertFrom_ctte_TaskdCOOP can take them from a
 * second Task instead. When writing back, convertTo_ctte_Taskd attaches a Connection holding the
 * role and task name and logs it in the static storedConnections list.
 */
package calreLor;

import java.io.Serializable;
import java.util.Vector;

import rules.tree.Task;
import rules.tree.properties.Connection;

public class TaskdCOOP extends Taskd implements Serializable, Cloneable {
  static final long serialVersionUID = -2918089226371559734L;
  String istanza;
  String belong;
  String dest;
  String mitt;
  String cardinality;
  String[] obj_coop;
  String[] roles;
  String[] protocol;
  String[] media;
  String[] roleCardinality;
  String varMitt;
  String varModeMitt;
  String varDest;
  String varModeDest;
  String comments;
  boolean to;

  /**
   * Records one written connection: the Task it was attached to, the role and the connected task's
   * name. As an inner class it also keeps a reference to the TaskdCOOP that created it.
   */
  public class StoredConnection {
    public Task source;
    public String role;
    public String task;
    public StoredConnection(Task source, String role, String task) {
      this.source = source;
      this.role = role;
      this.task = task;
    }
  }
  public static Vector storedConnections = new Vector();

  /**
   * Leaves every field of its own null, so convertTo_ctte_Taskd adds no connection until belong
   * and istanza are set.
   */
  public TaskdCOOP() {}


  public TaskdCOOP(String name, String category) {
    super(name, category);
    cardinality = "";
    istanza = "";
    comments = "";
    varDest = "";
    varMitt = "";
    mitt = "";
    dest = "";
    belong = "";
    varModeDest = "!";
    varModeMitt = "!";
    to = true;
    obj_coop = new String[1];
    protocol = new String[1];
    media = new String[1];
    roleCardinality = new String[1];
    roles = new String[1];
  }

  /**
   * Unlike convertFrom_ctte_Taskd, this never consults the cache and always builds a new node,
   * replacing any entry for root. When nextRoot is given, its connection overrides what
   * copyFrom_ctte_Taskd read from root: no connection clears both fields, otherwise belong becomes
   * the role and istanza changes only if a connection task exists.
   */
  public static Taskd convertFrom_ctte_TaskdCOOP(Task root, Task nextRoot) {
    String cat = root.getProperties().getGeneralInfo().getCategory();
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

    TaskdCOOP res = new TaskdCOOP(root.getProperties().getGeneralInfo().getIde(), cat);
    convertedBack.put(root, res);
    res.copyFrom_ctte_Taskd(root);
    if (nextRoot != null) {
      if (nextRoot.getProperties().getConnection() == null) {
        res.belong = null;
        res.istanza = null;
      }
      else {
        Task connectionTask = nextRoot.getProperties().getConnection().getConnectionTask();
        if (connectionTask != null) {
          res.istanza = connectionTask.getProperties().getGeneralInfo().getIde();
        }
        res.belong = nextRoot.getProperties().getConnection().getRole();
      }

    }
    return res;
  }

  @Override
  public Task convertTo_ctte_Taskd() {
    if (converted.containsKey(this)) {
      return  (Task)converted.get(this);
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
    else if (cat.equals("cooperation")) {
      cat = "Cooperative Task";
    }

    Task res = new Task(cat);
    converted.put(this, res);
    copyTo_ctte_Taskd(res);
    // Empty strings count as present, so the named constructor's defaults of "" for both do
    // produce a connection; only null skips it.
    if (istanza != null && belong != null) {
      res.getProperties().setConnection(new Connection(belong, null));
      res.getProperties().getConnection().setNameTask(istanza);
      storedConnections.add(new StoredConnection(res, belong, istanza));
    }
    return res;
  }

  public String getCardinality() {
    return cardinality;
  }

  public String getComments() {
    return comments;
  }

  public String getInstance() {
    return istanza;
  }

  public String getBelong() {
    return belong;
  }

  public void setCardinality(String val) {
    cardinality = val;
  }

  public void setComments(String val) {
    comments = val;
  }

  public void setInstance(String val) {
    istanza = val;
  }

  public void setBelong(String val) {
    belong = val;
  }

}
