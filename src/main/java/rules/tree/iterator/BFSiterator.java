package rules.tree.iterator;

import java.util.Iterator;
import java.util.Vector;

import rules.tree.Task;

/*
* Implementation of the Breadth First Search Iterator
*/
public class BFSiterator implements Iterator
 {
     
  private Task root;
  
  /*
   * FIFO list (array)
   * The vector is used as a queue: the removing is always from the first position.
   */ 
  private Vector queue;


  protected BFSiterator(Task r) 
  {
   root = r;
   queue = new Vector();
   queue.addElement(root);
  }
  
  public void remove() 
  {
   // Resetting rather than removing: the traversal restarts from the root and nothing is taken out
   // of the tree.
   queue = new Vector();
   queue.addElement(root);
  }
  
  public boolean hasNext() 
  {
   if(queue.size() > 0){
    return true;
   }else{
    return false;
   }
  }

  public Object next() 
  {
   // Throws if the queue is empty, so call hasNext first. Children are appended at the tail, so
   // the tree is visited level by level.
   Task task = (Task)queue.remove(0);
   if (!task.isLeaf()){
    Task[] figli = task.getNode().getChild();
    for(int i=0; i < task.getNode().numberOfChildren(); i++)
     queue.add(figli[i]);
   }

   return task;
  }

}
