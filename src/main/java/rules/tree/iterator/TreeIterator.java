/*
 * Factory that casts the given root to Task and returns a new breadth-first or depth-first
 * iterator that starts from that root.
 */
package rules.tree.iterator;

import java.io.Serializable;

import rules.tree.Task;

/**
* implements the TreeItInterface
*/
public class TreeIterator implements TreeItInterface, Serializable
 {
  private static final long serialVersionUID = 3256723996018947124L;

  public BFSiterator bfs(Object root)
  {
   return new BFSiterator((Task)root);
  }

  public DFSiterator dfs(Object root)
  {
   return new DFSiterator((Task)root);
  }
}
