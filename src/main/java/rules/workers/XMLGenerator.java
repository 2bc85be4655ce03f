/*
 * Writes a task tree to an XML file in the task model format, with a DOCTYPE whose path leads from
 * the output file to a DTD under the working directory. xmlEncoder opens a UTF-8 PrintStream and
 * walks one of two trees. It walks the rules.tree Task hierarchy through visitTree, or, in
 * cooperative mode, a tree converted to TaskdCOOP through visitCoopTree, which hands each node to
 * writeTaskCOOP or writeTaskCONN. The task writers put the text null in blank fields, emit
 * conditions through serializeRuleGroup and serializeConditionRule, and emit objects through the
 * overloaded writeObject. Most values pass through sanitize, and parent and sibling names through
 * correct, to escape XML characters. All writers share the one stream, and a failure ends in a
 * message dialog instead of an exception.
 */
package rules.workers;

import calreLor.ConditionRule;
import calreLor.Objectsd;
import calreLor.RuleGroup;
import calreLor.Taskd;
import calreLor.TaskdCOOP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import rules.tree.Task;
import rules.tree.properties.General;
import rules.tree.properties.ObjectsDescriptor;
import rules.tree.properties.Priority;
import utils.CTTEutility;

/***********************************************************************************************************
 * 
 * 
 * This class lets to generate an xml file with CTTE format.
 * Empty fields are written as "null" strings.
 * 
 */
public class XMLGenerator {
    /*
     * This function generates the xml file.
     */
    public static void xmlEncoder(File fileName, Task task) {
        // Declared outside the try so that the catch block can close a stream that was opened
        // before the failure.
        PrintStream pw = null;
        try {
            //Save current system directory
            String curDirS = System.getProperty("user.dir");

            //Open the file
            FileOutputStream fo = new FileOutputStream(fileName);

            //Get the PrintStream
            pw = new PrintStream(fo, true, "UTF-8");

            // Splits on backslashes only, so the two paths are compared folder by folder when they
            // use Windows-style separators. Where a path holds no backslash, each path is a single
            // token, the first tokens differ, and the absolute DTD path is written unchanged.
            StringTokenizer st_filename = new StringTokenizer(fileName.getAbsolutePath(), "\\");
            // The DTD is looked up at ctte.config/CTTDTD.dtd under the process working directory
            // read above, not next to the output file.
            String dtd = curDirS + File.separator + "ctte.config" + File.separator + "CTTDTD.dtd";
            StringTokenizer st_dtd = new StringTokenizer(dtd, "\\");

            //Get the path from file to dtd
            String path_rel = "";
            // path_rel collects one .. per level to climb from the output file, and path_dtd
            // collects the DTD tokens from the first differing one onward. flag stays true while
            // the two paths still agree.
            String path_dtd = "";
            String token_file = "";
            String token_dtd = "";
            boolean flag = true;

            // Example: a file C:\a\b\out.xml with a DTD at C:\a\ctte.config\CTTDTD.dtd. C: and a
            // match. The pair b and ctte.config differs, so path_dtd becomes ctte.config. The pair
            // out.xml and CTTDTD.dtd then adds \CTTDTD.dtd and one .., giving
            // ..\ctte.config\CTTDTD.dtd.
            while (st_filename.hasMoreTokens() && st_dtd.hasMoreTokens()) {

                //Get tokens
                token_file = st_filename.nextToken();
                token_dtd = st_dtd.nextToken();

                // This test runs before the mismatch test on purpose. The pair where the paths
                // first differ adds only the bare DTD token, with no separator and no .., and
                // every later pair adds a separator-prefixed DTD token plus one .. for the file
                // side.
                if (!flag) {
                    path_dtd += (File.separator + token_dtd);
                    path_rel += (".." + File.separator);
                }

                if (!token_file.equals(token_dtd) && flag) {
                    path_dtd += (token_dtd);
                    flag = false;
                }
            }

            // Each remaining file token adds one ... The first differing file token was a
            // directory yet added none, while the file name adds one, so the count still equals
            // the levels to climb.
            while (st_filename.hasMoreTokens()) {
                token_file = st_filename.nextToken();
                path_rel += (".." + File.separator);
            }
            // The remaining DTD tokens complete the path below the shared prefix.
            while (st_dtd.hasMoreTokens()) {
                token_dtd = st_dtd.nextToken();
                path_dtd += (File.separator + token_dtd);
            }

            pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            // The system identifier is the relative DTD path built above, escaped as attribute
            // text.
            pw.println("<!DOCTYPE TaskModel PUBLIC \"http://ctt.example/CTTDTD.dtd\" \"" + sanitize(path_rel + path_dtd) + "\">");
            pw.println("");
            // Only the file's own name, not its folder, identifies the model.
            pw.println("<TaskModel NameTaskModelID=\"" + sanitize(fileName.getName()) + "\">");

            if (CTTEutility.isCooperative()) {
                // In cooperative mode the tree is written as TaskCOOP and TaskCONN elements, from
                // the tree converted as the calreLor classes do it.
                Taskd.reset();
                // The cast needs the converted root to be a TaskdCOOP. A ClassCastException here,
                // like any other failure, ends in the dialog below.
                visitCoopTree(pw, (TaskdCOOP) Taskd.convertFrom_ctte_Taskd(task, true));
            } else {
                // visitTree writes a node's opening tag and body but leaves the node open, so the
                // root's closing tag is written here, just as the child loop inside visitTree
                // closes each child.
                visitTree(pw, task);

                pw.println("  </Task>");
            }
            pw.println("</TaskModel>");

            //flush the output
            pw.flush();
            // checkError, called after closing, still reports an error raised by the final flush.
            pw.close();
            // The print stream keeps write errors to itself, so they are asked for here.
            if (pw.checkError()) {
                throw new IOException("the file could not be written completely");
            }
        } catch (Exception e) {
            //An exception happened
            if (pw != null) {
                // Whatever was written before the error stays in the file.
                pw.close();
            }
            // A fresh frame, never made visible, serves only as the dialog's parent.
            JFrame layoutEditor = new JFrame();
            layoutEditor.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            layoutEditor.pack();
            layoutEditor.setSize(500, 400);
            layoutEditor.repaint();

            // The error is only shown to the user and is not rethrown, so callers of xmlEncoder
            // cannot tell that saving failed.
            JOptionPane.showMessageDialog(layoutEditor,
                    "XML Encoding process is abnormaly terminated: " + e,
                    "Advise", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /*
     * This function recursively saves the entire tree.
     */
    private static void visitCoopTree(PrintStream pw, TaskdCOOP t) {
        //next son
        TaskdCOOP coopSon;

        // A null root or child writes nothing, not even an empty element.
        if (t == null) {
            return;
        }

        //verifica se e un TASK_COOP o TASK_CONN ed in base a cio scrive nel PrintStream
        if (t.getCategory().equalsIgnoreCase("cooperative") || t.getCategory().equalsIgnoreCase("cooperation")) {
            // The category test ignores case, so Cooperative or COOPERATION also take the TaskCOOP
            // path, and every other category is written as TaskCONN.
            writeTaskCOOP(pw, t);//stampa il TASK_COOP
        } else {
            writeTaskCONN(pw, t);//stampa il TASK_CONN
        }

        // SubTaskCOOP wraps the children only when there are some, so leaves get no empty wrapper,
        // and the same count decides the closing tag.
        if (t.getSonsNum() > 0) {
            pw.println("<SubTaskCOOP>");
        }
        Vector<Taskd> sons = t.getSons();

        //process all sons
        for (Taskd taskd : sons) {
            // Each child is cast to TaskdCOOP, so any other Taskd in the list throws and ends the
            // save in the error dialog.
            coopSon = (TaskdCOOP) taskd;
            visitCoopTree(pw, coopSon);
        }

        if (t.getSonsNum() > 0) {
            pw.println("</SubTaskCOOP>");
        }

        //verifica se e un TASK_COOP e ed in base a cio scrive nel PrintStream
        if (t.getCategory().equalsIgnoreCase("cooperative") || t.getCategory().equalsIgnoreCase("cooperation")) {
            // writeTaskCONN closes its own element, while writeTaskCOOP leaves TaskCOOP open so
            // that the children above are nested inside it. Hence the closing tag is written here
            // only for the cooperative categories.
            pw.println("</TaskCOOP>");
        }

    }

    /*
     * This function save a TASK_COOP.
     */
    private static void writeTaskCOOP(PrintStream pw, TaskdCOOP t) {

        //tutti i campi da stampare
        String nfreq = "null";
        // Each field keeps the text null unless its getter returns something other than blanks. A
        // kept value is written untrimmed, so a frequency of " 3 " stays " 3 " while "   " becomes
        // null.
        String ncard = "null";
        String ncomm = "null";
        // category is never reassigned in this method, so every TaskCOOP is written with Category
        // null and without sanitize.
        String category = "null";
        String longName = "null";
        String type = "null";
        String description = "null";
        String max = "null";
        String min = "null";
        String average = "null";

        if (t.getFrequency() != null && !t.getFrequency().trim().equalsIgnoreCase("")) {
            nfreq = t.getFrequency();
        }

        if (t.getCardinality() != null && !t.getCardinality().trim().equalsIgnoreCase("")) {
            ncard = t.getCardinality();
        }

        if (t.getComments() != null && !t.getComments().trim().equalsIgnoreCase("")) {
            ncomm = t.getComments();
        }
        if (t.getLongName() != null && !t.getLongName().trim().equalsIgnoreCase("")) {
            longName = t.getLongName();
        }
        if (t.getType() != null && !t.getType().trim().equalsIgnoreCase("")) {
            type = t.getType();
        }
        if (t.getDescription() != null && !t.getDescription().trim().equalsIgnoreCase("")) {
            description = t.getDescription();
        }
        if (t.getMax() != null && !t.getMax().trim().equalsIgnoreCase("")) {
            max = t.getMax();
        }
        if (t.getMin() != null && !t.getMin().trim().equalsIgnoreCase("")) {
            min = t.getMin();
        }
        if (t.getAverage() != null && !t.getAverage().trim().equalsIgnoreCase("")) {
            average = t.getAverage();
        }

        // Only the identifier is trimmed. Iterative and Optional are written exactly as their
        // getters return them.
        pw.println("<TaskCOOP Identifier=\"" + sanitize(t.getName().trim()) + "\" " +
                "Category=\"" + category + "\" " +
                "Iterative=\"" + t.getIterative() + "\" " +
                "Optional=\"" + t.getOptional() + "\" " +
                "Frequency=\"" + sanitize(nfreq) + "\">");

        pw.println("  <Name> " + sanitize(longName) + " </Name>");
        pw.println("  <Type> " + sanitize(type) + " </Type>");
        pw.println("  <Description> " + sanitize(description) + " </Description>");
        // Each of the three fixed platform flags adds one Platform element, and at most one
        // free-text platform follows them.
        if (t.getPda()) {
            pw.println("  <Platform> Pda </Platform>");
        }
        if (t.getDesktop()) {
            pw.println("  <Platform> Desktop </Platform>");
        }
        if (t.getMobilePhone()) {
            pw.println("  <Platform> Cellphone </Platform>");
        }

        if (t.getNewPlatform() != null && !t.getNewPlatform().trim().equalsIgnoreCase("")) {
            pw.println("  <Platform> " + sanitize(t.getNewPlatform()) + " </Platform>");
        }

        // Cooperative tasks always get an empty Precondition element.
        pw.println("<Precondition>");
        pw.println("</Precondition>");

        // A temporal operator is written only when a right sibling exists. The link string is
        // turned into a priority number, and that number back into the operator name.
        if (t.getBrotherRight() != null) {
            //Get the link (string representation of priority)
            int priority = t.convert_string_prior(t.getLink());

            //Get the string representation of priority
            pw.println("  <TemporalOperator name=\"" + sanitize(Priority.getStringPriority(priority)) + "\"/>");
        }

        pw.println("  <TimePerformance> ");
        pw.println("   <Max> " + sanitize(max) + " </Max>");
        pw.println("   <Min> " + sanitize(min) + " </Min>");
        pw.println("   <Average> " + sanitize(average) + " </Average>");
        pw.println("  </TimePerformance> ");

        pw.println("  <Cooperation> ");
        // The role name is always the literal null.
        pw.println("   <Role name =\"null\"/>");
        pw.println("   <Cardinality> " + sanitize(ncard) + " </Cardinality>");
        pw.println("   <Comments> " + sanitize(ncomm) + " </Comments>");
        pw.println("  </Cooperation> ");

        //scrivo tutti gli objects
        writeObject(pw, t);

        // Parent and sibling names go through correct, which throws on a null name, where sanitize
        // would write an empty attribute.
        if (t.getFather() != null) {
            pw.println("  <Parent name=\"" + correct(t.getFather().getName()) + "\"/>");
        }
        if (t.getBrotherLeft() != null) {
            pw.println("  <SiblingLeft name=\"" + correct(t.getBrotherLeft().getName()) + "\"/>");
        }
        if (t.getBrotherRight() != null) {
            pw.println("  <SiblingRight name=\"" + correct(t.getBrotherRight().getName()) + "\"/>");
        }
    }

    /*
     * This function saves a rule group and, recursively, its nested rules.
     */
    private static void serializeRuleGroup(PrintStream pw, RuleGroup rule) {
        //Check for null
        if (rule == null) {
            // A null group writes nothing, which leaves the enclosing Precondition or
            // Postcondition element empty.
            return;
        }

        pw.append("<ConditionGroup operator=\"");

        // Each case writes the operator value and also closes the start tag.
        switch (rule.getOperand()) {
            case and:
                pw.append("and\" >");
                break;
            case or:
                pw.append("or\" >");
                break;
            case xor:
                pw.append("xor\" >");
                break;

        }

        pw.println();

        //Process object's nodes
        for (Serializable s : rule) {
            // Children are matched by exact class, so only RuleGroup and ConditionRule instances
            // themselves are written, in iteration order. Nested groups recurse to any depth, and
            // any other element is skipped.
            if (s.getClass().equals(RuleGroup.class)) {
                serializeRuleGroup(pw, (RuleGroup) s);
            } else if (s.getClass().equals(ConditionRule.class)) {
                serializeConditionRule(pw, (ConditionRule) s);
            }
        }

        pw.println("</ConditionGroup>");
    }

    /**
     * Writes one comparison in the same ConditionGroup form as a group, with two ConditionLiteral
     * children for the operands. For example, operator gt with operands age and 18 gives a
     * ConditionGroup with operator gt holding the literals age and 18.
     */
    private static void serializeConditionRule(PrintStream pw, ConditionRule rule) {
        //Check for null
        if (rule == null) {
            // A null rule writes nothing.
            return;
        }

        pw.append("<ConditionGroup operator=\"");

        // The switch also accepts and, or and xor, so a single condition may carry a logical
        // operator in the same element form as a group.
        switch (rule.getOperator()) {
            case and:
                pw.append("and\" >");
                break;
            case or:
                pw.append("or\" >");
                break;
            case xor:
                pw.append("xor\" >");
                break;
            case contains:
                pw.append("contains\" >");
                break;
            case ends:
                pw.append("ends\" >");
                break;
            case eq:
                pw.append("eq\" >");
                break;
            case gt:
                pw.append("gt\" >");
                break;
            case gteq:
                pw.append("gteq\" >");
                break;
            case lt:
                pw.append("lt\" >");
                break;
            case lteq:
                pw.append("lteq\" >");
                break;
            case neq:
                pw.append("neq\" >");
                break;
            case starts:
                pw.append("starts\" >");
                break;

        }
        pw.println();

        // String.valueOf turns a null operand into the text null before escaping, so both literals
        // are always written.
        pw.append("<ConditionLiteral value=").append("\"").append(sanitize(String.valueOf(rule.getOperand1()))).append("\"/>");
        pw.println();

        pw.append("<ConditionLiteral value=").append("\"").append(sanitize(String.valueOf(rule.getOperand2()))).append("\"/>");
        pw.println();

        pw.println("</ConditionGroup>");

    }

    /*
     * This function save a TASK_CONN.
     */
    private static void writeTaskCONN(PrintStream pw, TaskdCOOP t) {


        //tutti i campi da stampare
        String ninst = "null";
        // The same blank-to-null rule as in writeTaskCOOP applies, with instance, belong and a
        // text precondition added.
        String nfreq = "null";
        // category is never reassigned, so Category reads null here too.
        String category = "null";
        String longName = "null";
        String type = "null";
        String description = "null";
        String precondition = "null";
        String belong = "null";
        String max = "null";
        String min = "null";
        String average = "null";

        if (t.getFrequency() != null && !t.getFrequency().trim().equalsIgnoreCase("")) {
            nfreq = t.getFrequency();
        }

        if (t.getInstance() != null && !t.getInstance().trim().equalsIgnoreCase("")) {
            ninst = t.getInstance();
        }

        if (t.getBelong() != null && !t.getBelong().trim().equalsIgnoreCase("")) {
            belong = t.getBelong();
        }
        if (t.getLongName() != null && !t.getLongName().trim().equalsIgnoreCase("")) {
            longName = t.getLongName();
        }
        if (t.getType() != null && !t.getType().trim().equalsIgnoreCase("")) {
            type = t.getType();
        }
        if (t.getDescription() != null && !t.getDescription().trim().equalsIgnoreCase("")) {
            description = t.getDescription();
        }
        if (t.getPrecondition() != null && !t.getPrecondition().trim().equalsIgnoreCase("")) {
            precondition = t.getPrecondition();
        }
        if (t.getMax() != null && !t.getMax().trim().equalsIgnoreCase("")) {
            max = t.getMax();
        }
        if (t.getMin() != null && !t.getMin().trim().equalsIgnoreCase("")) {
            min = t.getMin();
        }
        if (t.getAverage() != null && !t.getAverage().trim().equalsIgnoreCase("")) {
            average = t.getAverage();
        }

        pw.println("<TaskCONN Identifier=\"" + sanitize(t.getName().trim()) + "\" " +
                "Category=\"" + sanitize(category) + "\" " +
                "Iterative=\"" + t.getIterative() + "\" " +
                "Optional=\"" + t.getOptional() + "\" " +
                "Frequency=\"" + sanitize(nfreq) + "\">");

        pw.println("  <Name> " + sanitize(longName) + " </Name>");
        // belong becomes the name attribute of Belong and ninst its instance attribute, each null
        // when blank.
        pw.println("  <Connection> ");
        pw.println("   <Belong name=\"" + sanitize(belong) + "\" instance=\"" + sanitize(ninst) + "\"/>");
        pw.println("  </Connection> ");
        pw.println("  <Type> " + sanitize(type) + " </Type>");
        pw.println("  <Description> " + sanitize(description) + " </Description>");
        if (t.getPda()) {
            pw.println("  <Platform> Pda </Platform>");
        }
        if (t.getDesktop()) {
            pw.println("  <Platform> Desktop </Platform>");
        }
        if (t.getMobilePhone()) {
            pw.println("  <Platform> Cellphone </Platform>");
        }

        if (t.getNewPlatform() != null && !t.getNewPlatform().trim().equalsIgnoreCase("")) {
            pw.println("  <Platform> " + sanitize(t.getNewPlatform()) + " </Platform>");
        }

        // Unlike TaskCOOP, this element holds the task's own precondition text, or null.
        pw.println("  <Precondition> " + sanitize(precondition) + " </Precondition>");

        // Written only when a right sibling exists, with the same link-to-priority conversion as
        // in writeTaskCOOP.
        if (t.getBrotherRight() != null) {
            //Get the link (string representation of priority)
            int priority = t.convert_string_prior(t.getLink());

            //Get the string representation of priority
            pw.println("  <TemporalOperator name=\"" + sanitize(Priority.getStringPriority(priority)) + "\"/>");
        }

        pw.println("  <TimePerformance> ");
        pw.println("   <Max> " + sanitize(max) + " </Max>");
        pw.println("   <Min> " + sanitize(min) + " </Min>");
        pw.println("   <Average> " + sanitize(average) + " </Average>");
        pw.println("  </TimePerformance> ");

        //scrivo tutti gli objects
        writeObject(pw, t);

        if (t.getFather() != null) {
            pw.println("  <Parent name=\"" + correct(t.getFather().getName()) + "\"/>");
        }
        if (t.getBrotherLeft() != null) {
            pw.println("  <SiblingLeft name=\"" + correct(t.getBrotherLeft().getName()) + "\"/>");
        }
        if (t.getBrotherRight() != null) {
            pw.println("  <SiblingRight name=\"" + correct(t.getBrotherRight().getName()) + "\"/>");
        }

        // The element is closed here, so visitCoopTree writes any children of a connection task
        // after this closing tag.
        pw.println("</TaskCONN>");
    }

    /*
     * This function saves an in-pre-order tree traversal.
     */
    private static void visitTree(PrintStream pw, Task t) {
        /*
         * All the fields to print. If they are not fullfilled,
         * they will be equal to "null" strings.
         */

        String nfreq = "";
        // Each of these ends as the getter's value, untrimmed, or as the text null when the getter
        // returns null or only blanks. The empty initial values are always overwritten.
        String type = "";
        String description = "";
        String max = "";
        String min = "";
        String average = "";

        if (t.getProperties().getGeneralInfo().getFrequency() != null) {
            if (t.getProperties().getGeneralInfo().getFrequency().trim().equalsIgnoreCase("")) {
                nfreq = "null";
            } else {
                nfreq = t.getProperties().getGeneralInfo().getFrequency();
            }
        } else {
            nfreq = "null";
        }

        if (t.getProperties().getGeneralInfo().getType() != null) {
            if (t.getProperties().getGeneralInfo().getType().trim().equalsIgnoreCase("")) {
                type = "null";
            } else {
                type = t.getProperties().getGeneralInfo().getType();
            }
        } else {
            type = "null";
        }

        if (t.getProperties().getGeneralInfo().getDescription() != null) {
            if (t.getProperties().getGeneralInfo().getDescription().trim().
                    equalsIgnoreCase("")) {
                description = "null";
            } else {
                description = t.getProperties().getGeneralInfo().
                        getDescription();
            }
        } else {
            description = "null";
        }

        // Identifier is the trimmed ide, while the Name element below comes from getName. Category
        // is written without escaping, and PartOfCooperation comes from isConnection.
        pw.println("<Task Identifier=\"" + sanitize(t.getProperties().getGeneralInfo().getIde().trim()) + "\" " +
                "Category=\"" + t.getProperties().getGeneralInfo().getCategory() + "\" " +
                "Iterative=\"" + t.getProperties().getGeneralInfo().isIterative() + "\" " +
                "Optional=\"" + t.getProperties().getGeneralInfo().isOptional() + "\" " +
                "PartOfCooperation=\"" + t.getProperties().getGeneralInfo().isConnection() + "\" " +
                "Frequency=\"" + sanitize(nfreq) + "\">");

        pw.println("  <Name>" + sanitize(t.getProperties().getGeneralInfo().getName()) + " </Name>");
        pw.println("  <Type>" + sanitize(type) + "</Type>");
        pw.println("  <Description>" + sanitize(description) + "</Description>");

        // The platform array needs all four entries, PDA to VOC.
        boolean[] plat = t.getProperties().getGeneralInfo().getPlatform();
        if (plat[General.PDA]) {
            pw.println("  <Platform> Pda </Platform>");
        }
        if (plat[General.DES]) {
            pw.println("  <Platform> Desktop </Platform>");
        }
        if (plat[General.CEL]) {
            pw.println("  <Platform> Cellphone </Platform>");
        }
        if (plat[General.VOC]) {
            pw.println("  <Platform> Vocal </Platform>");
        }

        // Every extra platform name gets its own Platform element in array order, and a null or
        // empty array adds none.
        if (t.getProperties().getGeneralInfo().getNewPlatforms() != null && t.getProperties().getGeneralInfo().getNewPlatforms().length > 0) {
            for (int i = 0; i < t.getProperties().getGeneralInfo().getNewPlatforms().length; i++) {
                pw.println("  <Platform> " + sanitize(t.getProperties().getGeneralInfo().getNewPlatforms()[i]) + " </Platform>");
            }
        }

        // Precondition is always written, and is empty when the task has no structured
        // precondition. Postcondition appears only for a non-null, non-empty group.
        pw.println("<Precondition>");
        serializeRuleGroup(pw, t.getStructuredPrecondition());
        pw.println("</Precondition>");


        if (t.getStructuredPostcondition() != null && !t.getStructuredPostcondition().isEmpty()) {
            pw.println("<Postcondition>");
            serializeRuleGroup(pw, t.getStructuredPostcondition());
            pw.println("</Postcondition>");
        }


        // The operator comes from the task's own priority. It is written only when getRightSon is
        // non-null, the same test that writes SiblingRight below.
        if (t.getRightSon() != null) {
            int p = t.getPriority();
            String tempOp = Priority.getStringPriority(p);

            pw.println("  <TemporalOperator name=\"" + sanitize(tempOp) + "\"/>");
        }
        /*
         * Time Performance
         */
        if (t.getProperties().getPerformance().getMax() != null) {
            // Max, Min and Average follow the same blank-to-null rule as the general fields above.
            if (t.getProperties().getPerformance().getMax().trim().equalsIgnoreCase("")) {
                max = "null";
            } else {
                max = t.getProperties().getPerformance().getMax();
            }
        } else {
            max = "null";
        }

        if (t.getProperties().getPerformance().getMin() != null) {
            if (t.getProperties().getPerformance().getMin().trim().equalsIgnoreCase("")) {
                min = "null";
            } else {
                min = t.getProperties().getPerformance().getMin();
            }
        } else {
            min = "null";
        }

        if (t.getProperties().getPerformance().getAverage() != null) {
            if (t.getProperties().getPerformance().getAverage().trim().equalsIgnoreCase("")) {
                average = "null";
            } else {
                average = t.getProperties().getPerformance().getAverage();
            }
        } else {
            average = "null";
        }

        pw.println("  <TimePerformance> ");
        // Unlike in the cooperative writers, no spaces pad these values.
        pw.println("   <Max>" + sanitize(max) + "</Max>");
        pw.println("   <Min>" + sanitize(min) + "</Min>");
        pw.println("   <Average>" + sanitize(average) + "</Average>");
        pw.println("  </TimePerformance> ");

        // Parent, SiblingLeft and SiblingRight take the ide of the father, of getLeftSon and of
        // getRightSon, passed through correct, which throws on a null ide.
        if (t.getFather() != null) {
            pw.println("  <Parent name=\"" + correct(t.getFather().getProperties().getGeneralInfo().getIde()) + "\"/>");
        }

        if (t.getLeftSon() != null) {
            pw.println("  <SiblingLeft name=\"" + correct(t.getLeftSon().getProperties().getGeneralInfo().getIde()) + "\"/>");
        }

        if (t.getRightSon() != null) {
            pw.println("  <SiblingRight name=\"" + correct(t.getRightSon().getProperties().getGeneralInfo().getIde()) + "\"/>");
        }

        /*
         * Objects
         */
        writeObject(pw, t);

        //set the next sons
        if (!t.isLeaf()) {

            // SubTask appears only when there is at least one child.
            if (t.getNode().numberOfChildren() > 0) {
                pw.println("  <SubTask>");
            }

            //process all sons
            for (int i = 0; i < t.getNode().numberOfChildren(); i++) {
                // Pre-order traversal: each child is written recursively and then closed here,
                // because visitTree never writes the closing tag of the node it visits.
                visitTree(pw, t.getNode().getChild()[i]);
                pw.println("  </Task>");


            }
            if (t.getNode().numberOfChildren() > 0) {
                pw.println("  </SubTask>");
            }
        }
    }

    /**
     * Writes one Object element per Objectsd of the cooperative task. An object is skipped only
     * when its input and output action lists, cardinality, class, name and type are all null or
     * empty. Access mode plays no part in this test, and the actions decide inclusion without
     * being written. For example, an object with just the name doc is written, while one with only
     * an access mode is skipped.
     */
    private static void writeObject(PrintStream pw, TaskdCOOP t) {
        if (t.getObjects() != null && t.getObjects().size() > 0) //deve essere > di 0
        {
            for (Objectsd o : t.getObjects()) {
                if (!(((o.getAct_input() == null || o.getAct_input().size() <= 0) &&
                        (o.getAct_output() == null || o.getAct_output().size() <= 0)) &&
                        (o.getObj_card() == null || o.getObj_card().length() <= 0) &&
                        (o.getObj_class() == null || o.getObj_class().length() <= 0) &&
                        (o.getObj_name() == null || o.getObj_name().length() <= 0) &&
                        (o.getObj_type() == null || o.getObj_type().length() <= 0))) {
                    // sanitize maps null to an empty string, so missing values appear as empty
                    // attributes here, not as the text null.
                    pw.println("  <Object name=\"" + sanitize(o.getObj_name()) + "\" " +
                            "class=\"" + sanitize(o.getObj_class()) + "\" " +
                            "type=\"" + sanitize(o.getObj_type()) + "\" " +
                            "access_mode=\"" + sanitize(o.getObj_access_mode()) + "\" " +
                            "cardinality=\"" + sanitize(o.getObj_card()) + "\">");

                    /*
                     * Writing Objects Platform
                     */
                    if (o.isObj_pda()) {
                        // These objects carry only three fixed platform flags, with no vocal entry
                        // as in the Task version.
                        pw.println("  <Platform> Pda </Platform>");
                    }
                    if (o.isObj_des()) {
                        pw.println("  <Platform> Desktop </Platform>");
                    }
                    if (o.isObj_cell()) {
                        pw.println("  <Platform> Cellphone </Platform>");
                    }

                    //lista new platform
                    if (o.getNewPlatforms() != null && o.getNewPlatforms().length > 0) {
                        for (int i = 0; i < o.getNewPlatforms().length; i++) {
                            String newPlatform = o.getNewPlatforms()[i];
                            pw.println("  <Platform> " + sanitize(newPlatform) + " </Platform>");
                        }
                    }

                    pw.println("  </Object>");
                }

            }
        }


    }

    /**
     * Writes one Object element per ObjectsDescriptor and skips a descriptor whose cardinality,
     * class, name and type are all null or empty. For each written object it lists the platforms
     * and then the input and output actions. Each action table holds rows of object name,
     * description, and source or target. Both tables must be non-null once a descriptor is
     * written, and matching rows need all three entries.
     */
    private static void writeObject(PrintStream pw, Task t) {
        // Prints a trace line to standard output on every call.
        System.out.println("XMLGenerator writeObject");
        if (t.getProperties().getObjects() != null && t.getProperties().getObjects().getObjects() != null && t.getProperties().getObjects().getObjects().length > 0) //deve essere > di 0
        {
            ObjectsDescriptor[] objdescr = t.getProperties().getObjects().getObjects();
            String[][] input = t.getProperties().getObjects().getInputs();
            String[][] output = t.getProperties().getObjects().getOutputs();

            for (int i = 0; i < objdescr.length; i++) {
                if (!(((objdescr[i].getCardinality() == null || objdescr[i].getCardinality().length() <= 0) &&
                        (objdescr[i].getClass_() == null || objdescr[i].getClass_().length() <= 0) &&
                        (objdescr[i].getName() == null || objdescr[i].getName().length() <= 0) &&
                        (objdescr[i].getType() == null || objdescr[i].getType().length() <= 0)))) {
                    pw.println("  <Object name=\"" + sanitize(objdescr[i].getName()) + "\" " +
                            "class=\"" + sanitize(objdescr[i].getClass_()) + "\" " +
                            "type=\"" + sanitize(objdescr[i].getType()) + "\" " +
                            "access_mode=\"" + sanitize(objdescr[i].getAccessMode()) + "\" " +
                            "cardinality=\"" + sanitize(objdescr[i].getCardinality()) + "\">");

                    /*
                     * Writing Objects Platform
                     */
                    boolean[] plat = objdescr[i].getPlatforms();
                    // The platform array needs all four entries, PDA to VOC, as for tasks.
                    if (plat[ObjectsDescriptor.PDA]) {
                        pw.println("  <Platform> Pda </Platform>");
                    }
                    if (plat[ObjectsDescriptor.DES]) {
                        pw.println("  <Platform> Desktop </Platform>");
                    }
                    if (plat[ObjectsDescriptor.CEL]) {
                        pw.println("  <Platform> Cellphone </Platform>");
                    }
                    if (plat[ObjectsDescriptor.VOC]) {
                        pw.println("  <Platform> Vocal </Platform>");
                    }

                    //lista new platform
                    if (objdescr[i].getNewPlatform() != null && objdescr[i].getNewPlatform().length > 0) {
                        for (int j = 0; j < objdescr[i].getNewPlatform().length; j++) {
                            pw.println("  <Platform> " + sanitize(objdescr[i].getNewPlatform()[j]) + " </Platform>");
                        }
                    }

                    /*
                     * Input' section
                     */
                    boolean entrato = false;
                    // Every row whose first entry equals the object's name yields one InputAction.
                    // An empty name never matches, and a null first entry is skipped. Example: the
                    // row doc, read, user for object doc gives Description read and From user.
                    for (int j = 0; j < input.length; j++) {

                        if (input[j][0] != null && !"".equals(objdescr[i].getName())
                                && input[j][0].equals(objdescr[i].getName())) {

                            pw.println("  <InputAction Description=\"" + sanitize(input[j][1]) + "\" From=\"" + sanitize(input[j][2]) + "\"/>");
                            entrato = true;
                        }
                    }

                    // With no matching row a single placeholder with null values is written, so
                    // every written object has at least one InputAction and one OutputAction.
                    if (!entrato) {
                        pw.println("  <InputAction Description=\"null\" From=\"null\"/>");
                    } else {
                        // The flag must be reset before the output scan, otherwise a matched input
                        // would suppress the output placeholder.
                        entrato = false;
                    }
                    /*
                     * Output' section
                     */
                    for (int j = 0; j < output.length; j++) {
                        // Outputs use the same matching, with the third entry written as To.
                        if (output[j][0] != null && !"".equals(objdescr[i].getName())
                                && output[j][0].equals(objdescr[i].getName())) {
                            pw.println("  <OutputAction Description=\"" + sanitize(output[j][1]) + "\" To=\"" + sanitize(output[j][2]) + "\"/>");
                            entrato = true;
                        }
                    }
                    if (!entrato) {
                        pw.println("  <OutputAction Description=\"null\" To=\"null\"/>");
                    }

                    pw.println("  </Object>");
                }
            }
        }
    }

    /**
     * Replaces the characters from begin to end, inclusive, with source. begin is clamped to 0 and
     * end to the last index. Example: insert("a&b", 1, 1, "&amp;") gives "a&amp;b".
     */
    public static String insert(final String dest, final int begin, final int end,
                                final String source) {
        final int b = Math.max(0, begin);
        // Clamping end keeps substring(e + 1) in range: inserting X into abc from 1 to 9 uses e =
        // 2 and gives aX. begin is not clamped to the length, so it must not exceed it.
        final int e = Math.min(end, dest.length() - 1);
        return dest.substring(0, b) + source + dest.substring(e + 1);
    }

    /**
     * Escapes the five XML special characters by splicing each entity in place of its character,
     * and is used for parent and sibling names. On non-empty text it gives the same result as
     * sanitize, but it throws on null where sanitize returns an empty string.
     */
    private static String correct(String str) {
        String out = str;
        // The string grows as entities are inserted, so the length is read again on each pass.
        // Every entity starts with '&' at index i, and its remaining letters and ';' are not
        // special. The scan therefore never escapes its own output: "a<b" becomes "a&lt;b", going
        // from length 3 to 6.
        for (int i = 0; i < out.length(); i++) {
            if (out.charAt(i) == '&') {
                out = insert(out, i, i, "&amp;");
            } else if (out.charAt(i) == '<') {
                out = insert(out, i, i, "&lt;");
            } else if (out.charAt(i) == '>') {
                out = insert(out, i, i, "&gt;");
            } else if (out.charAt(i) == '\'') {
                out = insert(out, i, i, "&apos;");
            } else if (out.charAt(i) == '"') {
                out = insert(out, i, i, "&quot;");
            }
        }
        return out;
    }

    /**
     * Returns an empty string for null or empty input, so the text null placeholders seen in the
     * output come from the callers. Example: Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;.
     */
    private static String sanitize(String userInput) {
        if (userInput == null || userInput.equalsIgnoreCase("")) {
            return "";
        }
        // '&' must be replaced first. Otherwise the '&' of the entities added below would be
        // escaped again, so "<" would become "&amp;lt;" instead of "&lt;".
        String xmlFormated = userInput.replace("&", "&amp;");
        xmlFormated = xmlFormated.replace("<", "&lt;");
        xmlFormated = xmlFormated.replace(">", "&gt;");
        xmlFormated = xmlFormated.replace("\"", "&quot;");
        xmlFormated = xmlFormated.replace("'", "&apos;");
        return xmlFormated;
    }
}
