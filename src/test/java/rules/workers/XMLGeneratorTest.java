/*
 * Saves task trees with XMLGenerator.xmlEncoder to a temporary file, parses the file back with a
 * validating DOM parser, and checks elements and attributes. saveAndRead is shared by both tests,
 * so every saved file must also be valid against the DTD it names. The cooperative test turns on a
 * static flag in CTTEutility and clears it in finally, so the plain test still sees the default
 * output.
 */
package rules.workers;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import calreLor.ConditionRule;
import rules.tree.Task;
import rules.tree.Trees;
import rules.tree.properties.Connection;
import rules.tree.properties.Objects;
import rules.tree.properties.Priority;
import utils.CTTEutility;

/**
 * Saving a task model as XML, plain and cooperative.
 */
public class XMLGeneratorTest {

    /** Saves the tree and reads it back, validating it against the DTD it names. */
    private static Document saveAndRead(Task root) throws Exception {
        // The file is removed when the JVM exits, so repeated runs leave no models behind.
        File file = File.createTempFile("model", ".xml");
        file.deleteOnExit();
        XMLGenerator.xmlEncoder(file, root);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Validation checks the file against the DTD it names. The default handler ignores
        // validity errors, so the override rethrows them and an invalid file fails the test.
        factory.setValidating(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setErrorHandler(new DefaultHandler() {
            @Override
            public void error(SAXParseException e) throws SAXParseException {
                throw e;
            }
        });
        return builder.parse(file);
    }

    private static Element element(Document doc, String tag, int index) {
        // Looks in the whole document, in document order; an index with no element gives null, and
        // reading an attribute from it then throws.
        return (Element) doc.getElementsByTagName(tag).item(index);
    }

    @Test
    public void savedModelValidatesAndKeepsTheTree() throws Exception {
        Task root = new Task("abstraction");
        // The markup characters check escaping, and the name read back below is expected to end
        // with a trailing space.
        root.getProperties().getGeneralInfo().setName("Plan <trip> & pay");
        Task search = Trees.child(root, "interaction", -1);
        Task pay = Trees.child(root, "application", Priority.CTTPARALLEL);
        Objects objects = search.getProperties().getObjects();
        objects.setObjectName(0, "dates");
        objects.setObjectType(0, "text");
        objects.setInputName(0, "dates");
        // The input records its name, identifier and source, while the output on row 1 records a
        // name and a target.
        objects.setInputIde(0, "typed");
        objects.setInputFrom(0, "user");
        objects.setOutputName(1, "dates");
        objects.setOutputTo(1, "search");
        ConditionRule rule = new ConditionRule();
        rule.setOperand1("dates");
        rule.setOperator("neq");
        // Angle brackets, an ampersand and quotes in the operand check escaping inside an
        // attribute value.
        rule.setOperand2("<none> & \"all\"");
        pay.getStructuredPrecondition().addChild(rule);

        Document doc = saveAndRead(root);

        Element top = element(doc, "Task", 0);
        assertEquals(Trees.ide(root), top.getAttribute("Identifier"));
        assertEquals("Plan <trip> & pay ", top.getElementsByTagName("Name").item(0).getTextContent());
        // Tasks are written in document order, with the root first and then its children in order,
        // so index 1 is search.
        Element first = element(doc, "Task", 1);
        assertEquals(Trees.ide(search), first.getAttribute("Identifier"));
        assertEquals(Trees.ide(root), element(doc, "Parent", 0).getAttribute("name"));
        // The first sibling links written are search's right sibling, pay, and pay's left sibling,
        // search.
        assertEquals(Trees.ide(pay), element(doc, "SiblingRight", 0).getAttribute("name"));
        assertEquals(Trees.ide(search), element(doc, "SiblingLeft", 0).getAttribute("name"));
        // The operator Trees.child stored on search is written by its name, "Parallel".
        assertEquals("Parallel", element(doc, "TemporalOperator", 0).getAttribute("name"));
        assertEquals("user", element(doc, "InputAction", 0).getAttribute("From"));
        assertEquals("search", element(doc, "OutputAction", 0).getAttribute("To"));
        assertEquals("dates", element(doc, "Object", 0).getAttribute("name"));

        // Inside pay's Task element, the rule is expected in the second ConditionGroup, and its
        // second ConditionLiteral holds operand2.
        Element condition = (Element) element(doc, "Task", 2).getElementsByTagName("ConditionGroup").item(1);
        assertEquals("neq", condition.getAttribute("operator"));
        assertEquals("<none> & \"all\"", ((Element) condition.getElementsByTagName("ConditionLiteral").item(1)).getAttribute("value"));
    }

    @Test
    public void cooperativeModeWritesCooperativeElements() throws Exception {
        Task root = new Task("cooperative");
        Task sender = Trees.child(root, "user", -1);
        Task receiver = Trees.child(root, "cooperative", Priority.ENABLING);
        // The connection names the role "Clerk" and points at receiver; the general flag marks
        // sender as connected.
        Connection connection = new Connection("Clerk", receiver);
        sender.getProperties().setConnection(connection);
        sender.getProperties().getGeneralInfo().setConnection(true);

        // The cooperative flag is static, so it is cleared even if saving or parsing throws.
        CTTEutility.setCooperative(true);
        Document doc;
        try {
            doc = saveAndRead(root);
        } finally {
            CTTEutility.setCooperative(false);
        }

        // In cooperative mode no plain Task elements are written: the root becomes a TaskCOOP,
        // sender a TaskCONN whose Belong names the role and receiver's identifier, and receiver a
        // second TaskCOOP.
        assertEquals(0, doc.getElementsByTagName("Task").getLength());
        assertEquals(Trees.ide(root), element(doc, "TaskCOOP", 0).getAttribute("Identifier"));
        assertEquals(1, doc.getElementsByTagName("SubTaskCOOP").getLength());
        Element conn = element(doc, "TaskCONN", 0);
        assertEquals(Trees.ide(sender), conn.getAttribute("Identifier"));
        Element belong = (Element) conn.getElementsByTagName("Belong").item(0);
        assertEquals("Clerk", belong.getAttribute("name"));
        assertEquals(Trees.ide(receiver), belong.getAttribute("instance"));
        // ENABLING, which Trees.child put on sender, is written as "SequentialEnabling" in this
        // mode.
        assertEquals("SequentialEnabling", ((Element) conn.getElementsByTagName("TemporalOperator").item(0)).getAttribute("name"));
        assertEquals(Trees.ide(receiver), element(doc, "TaskCOOP", 1).getAttribute("Identifier"));
    }
}
