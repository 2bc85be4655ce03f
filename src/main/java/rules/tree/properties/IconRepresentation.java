/*
 * Maps the five task kinds (abstraction, user, application, interaction, cooperative) to images in
 * one of three drawing styles, OLD, GEOM or NEW, selected by a single static style setting. Every
 * image is loaded once, when the class initialises, through CTTEutility.createImageIcon with a
 * path under images. getImage, getComboImage and getIconImage turn a kind label into the plain,
 * combo or icon image for the current style, and getImageString turns a plain or combo image back
 * into its label. Because all state is static, changing the style affects every later lookup
 * anywhere in the program.
 */
package rules.tree.properties;

import java.io.File;

import javax.swing.ImageIcon;

import utils.CTTEutility;

 /**
  * Has no instance state; every member is static, so the class is used without creating objects.
  */
 public class IconRepresentation
 {
  //Line Icons
  private static final ImageIcon OLD_COMBO_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"comboabstraction.gif");
  /**
   * Each task kind has six line images, a combo and a plain variant in each of the three styles,
   * and getImageString compares against all six when reading an image back.
   */
  private static final ImageIcon GEOM_COMBO_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"dashelipcombo.gif");
  private static final ImageIcon NEW_COMBO_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"newabstrcombo.gif");
  private static final ImageIcon OLD_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"abstraction.gif");
  private static final ImageIcon GEOM_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"dashelip.gif");
  private static final ImageIcon NEW_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"newabstr.gif");
  
  private static final ImageIcon OLD_COMBO_USER = CTTEutility.createImageIcon("images"+File.separator+"combouser.gif");
  private static final ImageIcon GEOM_COMBO_USER = CTTEutility.createImageIcon("images"+File.separator+"helipcombo.gif");
  private static final ImageIcon NEW_COMBO_USER = CTTEutility.createImageIcon("images"+File.separator+"newusercombo.gif");
  private static final ImageIcon OLD_USER = CTTEutility.createImageIcon("images"+File.separator+"user.gif");
  private static final ImageIcon GEOM_USER = CTTEutility.createImageIcon("images"+File.separator+"helip.gif");
  private static final ImageIcon NEW_USER = CTTEutility.createImageIcon("images"+File.separator+"newuser.gif");

  private static final ImageIcon OLD_COMBO_APPL = CTTEutility.createImageIcon("images"+File.separator+"comboapplication.gif");
  private static final ImageIcon GEOM_COMBO_APPL = CTTEutility.createImageIcon("images"+File.separator+"poligoncombo.gif");
  private static final ImageIcon NEW_COMBO_APPL = CTTEutility.createImageIcon("images"+File.separator+"newapplcombo.gif");
  private static final ImageIcon OLD_APPL = CTTEutility.createImageIcon("images"+File.separator+"application.gif");
  private static final ImageIcon GEOM_APPL = CTTEutility.createImageIcon("images"+File.separator+"poligon.gif");
  private static final ImageIcon NEW_APPL = CTTEutility.createImageIcon("images"+File.separator+"newappl.gif");

  private static final ImageIcon OLD_COMBO_INTER = CTTEutility.createImageIcon("images"+File.separator+"combointeraction.gif");
  private static final ImageIcon GEOM_COMBO_INTER = CTTEutility.createImageIcon("images"+File.separator+"rectcombo.gif");
  private static final ImageIcon NEW_COMBO_INTER = CTTEutility.createImageIcon("images"+File.separator+"newintercombo.gif");
  private static final ImageIcon OLD_INTER = CTTEutility.createImageIcon("images"+File.separator+"interaction.gif");
  private static final ImageIcon GEOM_INTER= CTTEutility.createImageIcon("images"+File.separator+"rect.gif");
  private static final ImageIcon NEW_INTER = CTTEutility.createImageIcon("images"+File.separator+"newinter.gif");
  		
  /**
   * NEW_COOP loads the same combo file as NEW_COMBO_COOP.
   */
  private static final ImageIcon OLD_COMBO_COOP = CTTEutility.createImageIcon("images"+File.separator+"combocooperation.gif");
  private static final ImageIcon GEOM_COMBO_COOP = CTTEutility.createImageIcon("images"+File.separator+"geomcoopcombo.gif");
  private static final ImageIcon NEW_COMBO_COOP = CTTEutility.createImageIcon("images"+File.separator+"newcoopcombo.gif");
  private static final ImageIcon OLD_COOP = CTTEutility.createImageIcon("images"+File.separator+"cooperation.gif");
  private static final ImageIcon GEOM_COOP = CTTEutility.createImageIcon("images"+File.separator+"geomcoop.gif");
  private static final ImageIcon NEW_COOP = CTTEutility.createImageIcon("images"+File.separator+"newcoopcombo.gif");
  
  //Icon Icons
  private static final ImageIcon OLD_ICON_APPL = CTTEutility.createImageIcon("images"+File.separator+"applicationico.gif");
  /**
   * The icon set has one image per kind and style; getImageString does not list any of these
   * constants among those it compares against.
   */
  private static final ImageIcon OLD_ICON_USER = CTTEutility.createImageIcon("images"+File.separator+"userico.gif");
  private static final ImageIcon OLD_ICON_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"abstractionico.gif");
  private static final ImageIcon OLD_ICON_INTER = CTTEutility.createImageIcon("images"+File.separator+"interactionico.gif");
  private static final ImageIcon OLD_ICON_COOP = CTTEutility.createImageIcon("images"+File.separator+"cooperationico.gif");
  private static final ImageIcon GEOM_ICON_APPL = CTTEutility.createImageIcon("images"+File.separator+"poligon.gif");

  private static final ImageIcon GEOM_ICON_USER = CTTEutility.createImageIcon("images"+File.separator+"helip.gif");
  private static final ImageIcon GEOM_ICON_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"dashelip.gif");
  private static final ImageIcon GEOM_ICON_INTER = CTTEutility.createImageIcon("images"+File.separator+"rect.gif");
  private static final ImageIcon GEOM_ICON_COOP = CTTEutility.createImageIcon("images"+File.separator+"geomcoop.gif");


  private static final ImageIcon NEW_ICON_APPL = CTTEutility.createImageIcon("images"+File.separator+"newapplicon.gif");
  private static final ImageIcon NEW_ICON_USER = CTTEutility.createImageIcon("images"+File.separator+"newusericon.gif");
  private static final ImageIcon NEW_ICON_ABSTR = CTTEutility.createImageIcon("images"+File.separator+"newabstricon.gif");
  private static final ImageIcon NEW_ICON_INTER = CTTEutility.createImageIcon("images"+File.separator+"newintericon.gif");
  private static final ImageIcon NEW_ICON_COOP = CTTEutility.createImageIcon("images"+File.separator+"newcoopicon.gif");

  /**
   * Style codes stored in type; the lookup switches have cases only for these three values.
   */
  public static final int OLD = 1;
  public static final int GEOM = 2;
  public static final int NEW = 3;
  
  /**
   * Shared by every caller; stays OLD until setType is called.
   */
  private static int type = OLD;

  public static int getType()
  {
   return type;
  }
       
  /**
   * Accepts any int without checking; a value outside 1 to 3 is kept, and from then on the three
   * getters return null even for known labels.
   */
  public static void setType(int t)
  {
   type = t;
  }
  
  /**
   * Reverse lookup from an image to its kind label, testing the plain and combo constants of all
   * three styles; it ignores the current style, so an image from an earlier style is still
   * recognised. An image matching none gives null, and a null argument throws
   * NullPointerException. The labels returned are exactly the strings the getters accept, so
   * getImage(getImageString(i)) yields the plain image of the same kind in the current style.
   */
  public static String getImageString(ImageIcon icon)
  {
   
   // Kinds are tried in the order abstraction, user, application, interaction, cooperative, and
   // the first kind with an equal constant wins.
   if ((icon.equals(OLD_ABSTR)) || (icon.equals(GEOM_ABSTR)) || (icon.equals(NEW_ABSTR)) || 
		(icon.equals(OLD_COMBO_ABSTR)) || (icon.equals(GEOM_COMBO_ABSTR)) ||(icon.equals(NEW_COMBO_ABSTR)))
    return "Abstraction Task";
   else if ((icon.equals(OLD_USER)) || (icon.equals(GEOM_USER)) ||(icon.equals(NEW_USER)) ||
		(icon.equals(OLD_COMBO_USER)) || (icon.equals(GEOM_COMBO_USER)) || (icon.equals(NEW_COMBO_USER)))
    return "User Task";
   else if ((icon.equals(OLD_APPL)) || (icon.equals(GEOM_APPL)) || (icon.equals(NEW_APPL)) ||
		(icon.equals(OLD_COMBO_APPL)) || (icon.equals(GEOM_COMBO_APPL)) || (icon.equals(NEW_COMBO_APPL)))
	return "Application Task";
   else if ((icon.equals(OLD_INTER)) || (icon.equals(GEOM_INTER)) || (icon.equals(NEW_INTER)) ||
		   (icon.equals(OLD_COMBO_INTER)) || (icon.equals(GEOM_COMBO_INTER)) || (icon.equals(NEW_COMBO_INTER)))
	return "Interaction Task";
   else if ((icon.equals(OLD_COOP)) || (icon.equals(GEOM_COOP)) || (icon.equals(NEW_COOP)) ||
		(icon.equals(OLD_COMBO_COOP)) || (icon.equals(GEOM_COMBO_COOP)) || (icon.equals(NEW_COMBO_COOP)))
	return "Cooperative Task";
   else
    return null;
  }
  
  /**
   * Picks the combo image for a kind label in the current style; for example, with type GEOM and
   * "User Task" it returns GEOM_COMBO_USER. Labels must match exactly, including case, and a null
   * label throws NullPointerException.
   */
  public static ImageIcon getComboImage(String s)
  {
   if (s.equals("Abstraction Task"))
    switch(type){
     case OLD:
      return OLD_COMBO_ABSTR;
     case GEOM:
      return GEOM_COMBO_ABSTR;
     case NEW:
      return NEW_COMBO_ABSTR;
    }
   else if (s.equals("Cooperative Task"))
    switch(type){
     case OLD:
      return OLD_COMBO_COOP;
     case GEOM:
      return GEOM_COMBO_COOP;
     case NEW:
      return NEW_COMBO_COOP;
     }
   else if (s.equals("User Task"))
    switch(type){
     case OLD:
      return OLD_COMBO_USER;
     case GEOM:
      return GEOM_COMBO_USER;
     case NEW:	
      return NEW_COMBO_USER;
     }
   else if (s.equals("Interaction Task"))
    switch(type){
     case OLD:
      return OLD_COMBO_INTER;
     case GEOM:
      return GEOM_COMBO_INTER;
     case NEW:
      return NEW_COMBO_INTER;
      }
   else if (s.equals("Application Task"))
    switch(type){
     case OLD:
      return OLD_COMBO_APPL;
     case GEOM:
      return GEOM_COMBO_APPL;
     case NEW:
      return NEW_COMBO_APPL;
    }
   // Reached for an unknown label, or when the style matched no case, because each switch lacks a
   // default and control falls past the whole if/else chain.
   return null;
  }

  /**
   * Same lookup as getComboImage but for the plain line image; for example, type NEW with
   * "Cooperative Task" returns NEW_COOP, which loads the same file as the NEW combo variant.
   */
  public static ImageIcon getImage(String s)
  {
   if (s.equals("Abstraction Task"))
    switch(type){
     case OLD:
      return OLD_ABSTR;
     case GEOM:
      return GEOM_ABSTR;
     case NEW:
      return NEW_ABSTR;  
     }
   else if (s.equals("Cooperative Task"))
    switch(type){
     case OLD:
      return OLD_COOP;
     case GEOM:
      return GEOM_COOP;
     case NEW:
      return NEW_COOP;
     }
   else if (s.equals("User Task"))
    switch(type){
     case OLD:
      return OLD_USER;
     case GEOM:
      return GEOM_USER;
     case NEW:
      return NEW_USER;
     }
   else if (s.equals("Interaction Task"))
    switch(type){
     case OLD:
      return OLD_INTER;
     case GEOM:
      return GEOM_INTER;
     case NEW:
      return NEW_INTER;
      }
   else if (s.equals("Application Task"))
    switch(type){
     case OLD:
      return OLD_APPL;
     case GEOM:
      return GEOM_APPL;
     case NEW:
      return NEW_APPL;
    }
   return null;
  }

  /**
   * Same lookup for the icon-set images; under GEOM these reuse the files of the plain line
   * images, so "Application Task" gives GEOM_ICON_APPL, loaded from poligon.gif like GEOM_APPL.
   */
  public static ImageIcon getIconImage(String s)
  {
   if (s.equals("Abstraction Task"))
    switch(type){
     case OLD:
      return OLD_ICON_ABSTR;
     case GEOM:
      return GEOM_ICON_ABSTR;
     case NEW:
      return NEW_ICON_ABSTR;
     }
   else if (s.equals("Cooperative Task"))
    switch(type){
     case OLD:
      return OLD_ICON_COOP;
     case GEOM:
      return GEOM_ICON_COOP;
     case NEW:
      return NEW_ICON_COOP;  
     }
   else if (s.equals("User Task"))
    switch(type){
     case OLD:
      return OLD_ICON_USER;
     case GEOM:
      return GEOM_ICON_USER;
     case NEW:
      return NEW_ICON_USER;
     }
   else if (s.equals("Interaction Task"))
    switch(type){
     case OLD:
      return OLD_ICON_INTER;
     case GEOM:
      return GEOM_ICON_INTER;
     case NEW:
      return NEW_ICON_INTER;  
     }
   else if (s.equals("Application Task"))
    switch(type){
     case OLD:
      return OLD_ICON_APPL;
     case GEOM:
      return GEOM_ICON_APPL;
     case NEW:
      return NEW_ICON_APPL; 
    }
   // Null for an unknown label or an unhandled style, as in the other two getters.
   return null;
  }
 
}
