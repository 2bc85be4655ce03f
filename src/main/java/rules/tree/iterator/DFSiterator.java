package rules.tree.iterator;

import java.util.Iterator;
import java.util.Vector;

import rules.tree.Task;

/*
* Implementation of the Depth First Search Iterator
*/

public class DFSiterator implements Iterator
 {   
  private Task root;
  private Vector stack;
  boolean inverso;


  /*
   * List (array) where the children are always inserted at the first position.
   * If 'inverso' is true the next element is removed from the last position,
   * else (if 'inverso' is false) it is removed from the first position.
   */ 
  protected DFSiterator(Task r) 
  {
   root = r;
   stack = new Vector();
   stack.addElement(root);
   inverso = false;
  }
  
  public void remove() 
  {
   // Restarts the traversal from the root; nothing is removed from the tree.
   stack = new Vector();
   stack.addElement(root);

  }

  public boolean hasNext() 
  {
   if(stack.size() > 0){
    return true;
   }else{
    return false;
   }
  }
     
     
  /**
   * Can be changed mid-traversal; it affects only which end the following next calls take.
   */
  public void setInverso(boolean value){
   inverso = value;
  }
  
  /**
   * Children are pushed at the front in reverse order, so the first child comes out next when the
   * front is taken (pre-order). With inverso true the tail is taken instead.
   */
  public Object next() 
  {
   Task task = null;
   if (inverso)
    task = (Task)stack.remove(stack.size()-1);
   else
    task = (Task)stack.remove(0);
   if (!task.isLeaf()){
    Task[] figli = task.getNode().getChild();
    for(int i = task.getNode().numberOfChildren()-1; i >= 0; i--)
     stack.add(0,figli[i]);
   }
   return task;
  }
}
