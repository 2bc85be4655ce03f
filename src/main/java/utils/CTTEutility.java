/*
 * Holds application-wide constants and a little shared static state: relative configuration and
 * folder paths, one font, display labels for task types, operators and commands, two global mode
 * flags and a counter. Every member is static, so the flags and the counter are single values seen
 * by every caller. Icons are loaded from files under the working directory.
 */
package utils;

import java.awt.Font;
import java.io.File;

import javax.swing.ImageIcon;

/**
 * This class holds the application utilities, such as configuration paths, font, labels and icons.
 * <p>
 * It is a static class by all methods.
 */
public class CTTEutility {

    /**
     * Shared counter read through getCount, raised by one per increasCount call and set back to 0
     * by resetCount; it starts at 0.
     */
    private static int count = 0;

    /**Configurations*/
    public static final String PLATCONFIG = "ctte.config"+File.separator+"newplatforms.config";
    /**
     * These paths are relative, so java.io resolves them against the working directory;
     * File.separator supplies the platform separator, for example ctte.config/userdir.config on
     * Unix-like systems.
     */
    public static final String USERDIR = "ctte.config"+File.separator+"userdir.config";
    /**
     * Folder names, relative like the configuration paths above.
     */
    public static final String EXAMPLES = "Examples";
    public static final String OUTPUT = "Output";

    /** Font */
    public final static Font font = new Font("Arial", Font.BOLD, 11);

    /** Task types */
    public final static String COOPTASK = "Cooperative Task";
    /**
     * Task type labels and the optional, iterative and connection toggles; their values contain
     * spaces, unlike the operator names below.
     */
    public final static String USER = "User Task";
    public final static String ABSTR = "Abstraction Task";
    public final static String APPL = "Application Task";
    public final static String OPTTASK = "Set/Unset Optional Task";
    public final static String ITERATASK = "Set/Unset Iterative Task";
    public final static String CONNEC = "Set/Unset Connection Task";
    public final static String INTER = "Interaction Task";

    /** Operators */
    public final static String ENABL = "SequentialEnabling";
    /**
     * Operator names are single words without spaces, unlike the command labels.
     */
    public final static String ENINFO = "SequentialEnablingInfo";
    public final static String CHOICE = "Choice";
    public final static String ORDER = "OrderIndependence";
    public final static String CONCURR = "Interleaving";
    public final static String CONINFO = "Synchronization";
    public final static String DISABL = "Disabling";
    public final static String PARALLEL = "Parallel";
    public final static String SUSPEND = "SuspendResume";

    public final static String NEW = "New";
    public final static String OPEN = "Open";
    public final static String SAVE_NO = "Save_No";
    public final static String SAVE_CANCEL = "Save_Cancel";
    public final static String SAVE = "Save";
    public final static String PRINT = "Print";

    /**
     * Edit command labels.
     */
    public final static String COPY = "Copy SubTree";
    public final static String PASTE = "Paste";
    public final static String DELETE = "Delete";
    public final static String CUT = "Cut";
    public final static String CUTSUB = "Cut SubTree";
    public final static String UNDO = "Undo";
    public final static String REDO = "Redo";
    public final static String INSERT = "Insert Mode";
    public final static String PROPERTIES = "Properties";
    /**
     * CHECK and MODELSTRUCTURE hold the same text, so code that compares labels by value cannot
     * tell them apart.
     */
    public final static String CHECK = "Check Model Structure";

    public final static String FOLDUNFOLD = "Fold/Unfold SubTree";
    public final static String UNFOLDALL = "Unfold All";
    public final static String OPENXML = "Open CTT As XML";
    public final static String SAVEAS = "Save As";
    public final static String SAVESUB = "Save SubTree As";
    public final static String SAVEXML = "Save CTT As XML";
    public final static String SAVEJPG = "Save Tree As JPG";
    public final static String SAVESUBJPG = "Save SubTree As JPG";
    public final static String PRINTMULTI = "Print in Multiple Pages";
    public final static String QUIT = "Quit";
    
    public final static String INCREASE = "Increase Distance Between Levels";
    public final static String DECREASE = "Decrease Distance Between Levels";
    public final static String LINEUP = "Line Up";
    public final static String JUSTIFY = "Justify Tree";
    public final static String CUTSELECT = "Cut Selection";
    public final static String COPYSELECT = "Copy Selection";
    public final static String FIND = "Find...";
    public final static String TASKPROP = "Task Properties...";
    public final static String PRIORITY = "Priority Tree";
    public final static String MODELLEVEL = "Task Model by levels";
    public final static String ICON = "Icon Representation";
    public final static String COOP = "Cooperative mode";
    public final static String MODELSTATI = "Task Model Statistics";
    public final static String COMPARE = "Compare...";

    public final static String BELOW = "Below (child)";
    public final static String LEFT = "To the left (sibling)";
    public final static String FROMFILE = "Subtree From File";
    public final static String LEVEL = "New Level";
    
    public final static String FILTER = "Model Filter";
    public final static String INFORMAL = "Informal to formal description";
    public final static String MODELSTRUCTURE = "Check Model Structure";
    public final static String SIMULATOR = "Start Task Model Simulator";
    public final static String PRESENTATION = "Generate Presentation Task Sets";
    public final static String UMLDIAGRAM = "UML Use Case Diagram";
    public final static String LOTOS = "Transform To LOTOS";
    public final static String HTML = "Convert To HTML";
    public final static String ANALYSIS = "Reachability Analysis";

    public final static String CONTENTS = "Contents";
    public final static String USERGUIDE = "User Guide";
    
    public final static String MARIA_AUI = "Generate MARIA AUI";
    public final static String MARIA_AUI_PTS = "Generate MARIA AUI from Presentation Task Sets";
    public final static String MARIA_CUI_DESKTOP = "Generate MARIA CUI Desktop";
    public final static String MARIA_CUI_MOBILE = "Generate MARIA CUI Mobile";
    public final static String MARIA_CUI_MM_DESKTOP = "Generate MARIA CUI Multimodal Desktop";
    public final static String MARIA_CUI_MM_MOBILE = "Generate MARIA CUI Multimodal Mobile";
    public final static String MARIA_CUI_VOCAL = "Generate MARIA CUI Vocal";
    public final static String MARIA_WS = "Generate Task Model from WSDL";
    public final static String MARIA_CUI = "Generate MARIA CUI";
    public final static String MARIA_FUI_DESKTOP = "Generate Desktop HTML";
    public final static String MARIA_FUI_MOBILE= "Generate Mobile HTML";
    public final static String MARIA_FUI_VOCAL= "Generate Voice XML";
    public final static String MARIA_FUI = "Generate Final User Interface";
    public final static String MARIA_FUI_MM_DESKTOP = "Generate X+V Desktop";
    public final static String MARIA_FUI_MM_MOBILE = "Generate X+V Mobile";
    
    public final static String TASKTYPE = "Edit Task Types...";
    
    /** Insertion mode */
    private static boolean insertion = false;
    /**
     * Global insertion flag, false until setInsertion is called and shared by every caller.
     */
    public static boolean isInsertion() {
        return CTTEutility.insertion;
    }
    public static void setInsertion(boolean insertion) {
        CTTEutility.insertion = insertion;
    }
    
    /** Cooperative mode */
    private static boolean cooperative = false;
    /**
     * Global cooperative flag, false at start and shared in the same way as the insertion flag.
     */
    public static boolean isCooperative(){
        return CTTEutility.cooperative;
    }
    public static void setCooperative(boolean cooperative){
        CTTEutility.cooperative=cooperative;
    }
    
    /**
     * Builds the file path from the user.dir system property, which is the current working
     * directory, plus the given relative path, so the icon is read from disk rather than from the
     * classpath. Example: with user.dir /opt/app and path img/a.gif, the file /opt/app/img/a.gif
     * is loaded on Unix-like systems. A missing file does not throw; the icon simply has no image.
     */
    public static ImageIcon createImageIcon(String path){	
        String workingdir = System.getProperty("user.dir");
        return new ImageIcon(workingdir+File.separator+path);	
    }

    public static int getCount() {
        return count;
    }

    /**
     * Adds one on each call; no bound is checked, so past Integer.MAX_VALUE the value wraps to a
     * negative number.
     */
    public static void increasCount() {
        CTTEutility.count++;
    }

    /**
     * Sets the shared counter back to its starting value of 0.
     */
    public static void resetCount() {
        CTTEutility.count = 0;
    }   
}
