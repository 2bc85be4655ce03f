/*
 * Keeps one process-wide list of platform names in a static Vector; adding allows duplicates,
 * removing drops the first equal entry, and getPlatforms returns a fresh array copy.
 */
package rules.tree.properties;

import java.io.Serializable;
import java.util.Vector;

public class NewPlatforms implements Serializable
{
  private static Vector platform= new Vector();
  
  public static void addPlatform(String name)
  {
   platform.add(name);
  }
  
  public static void removePlatform(String name)
  {
   platform.removeElement(name);
  }
    
   public static String[] getPlatforms()
  {
   String [] pl= new String[platform.size()];
   for(int i=0; i < pl.length; i++)
    pl[i]= (String)platform.get(i);
   return pl;
  }
  
}
