package rules.tree.iterator;

/**
* Interface for tree iterators
*/

public interface TreeItInterface 
{
 /**
  * The root is passed as Object; the implementation casts it to Task, so any other type fails at
  * the cast.
  */
 public BFSiterator bfs(Object root); //creates the BFS iterator

 public DFSiterator dfs(Object root); //creates the DFS iterator
       
}
