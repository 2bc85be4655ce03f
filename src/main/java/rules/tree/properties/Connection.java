/*
 * Holds one connection of a task as plain get/set pairs: a role, a linked Task, a task name,
 * sender and receiver Tasks, a user value, and a flag telling whether this side sends.
 */
package rules.tree.properties;

import java.io.Serializable;

import rules.tree.Task;

/**
* Class for the connection attribute
*/
public class Connection implements Serializable
{
 private static final long serialVersionUID=3256723998018947124L; 
   
 private String role;
 private Task connection_task;
 private String task;
 private Task mittente;
 private Task destinatario;
 private String uservalue;
 private boolean ismitt;  // vero se mittente, falso se ricezione

 public Connection()
 {
  role= null;
  connection_task = null;
  task = null;
  mittente=null;
  destinatario=null;
  ismitt=true;
  uservalue=null;
 }
 
 public void setUserValue(String v)
 {
  uservalue=v;
 }
 
 public String getUserValue()
 {
  return uservalue;
 }
 
 /**
  * Sets only role and linked task; ismitt keeps Java's default false, unlike the no-argument
  * constructor, which sets it true.
  */
 public Connection(String r, Task c)
 {
  role= r;
  connection_task = c;
 }
 
 public void setNameTask(String n)
 {
  task= n;
 }
 
 public String getNameTask()
 {
  return task;
 }
 
 public void setRole(String r)
 {
  role= r;
 }
 
 public String getRole()
 {
  return role;
 }
 
 public void setTaskConnection(Task t)
 {
  connection_task = t;
 }
 
 public Task getConnectionTask()
 {
  return connection_task;
 }

 public boolean isMittente()
 {
  return ismitt;
 }
 
 public void setMittente(boolean value) 
 {
		ismitt = value;
 }
 
 /**
  * This Task overload sets the sender task, while the boolean overload sets ismitt; neither
  * touches the other.
  */
 public void setMittente(Task mi)
 {
  mittente=mi;
 }
 
 public Task getMittente()
 {
  return mittente;
 }
 
 public void setDestinatario(Task de)
 {	 
  destinatario=de;
 }
 
 public Task getDestinatario()
 {
  return destinatario;
 }
}
