/*
 * Represents one node of a task tree. It holds an icon rectangle and a label rectangle for hit
 * testing, links to its father and to its left and right siblings, and an optional CompositeTask
 * with its children. It also carries properties, role, priority and structured pre- and
 * postconditions. A task is a leaf exactly when no CompositeTask is attached, and CompositeTask
 * clears that link when its last child is removed. Line end points for drawing are found by adding
 * the icon size of a task's category, looked up through IconRepresentation, to the stored
 * position.
 */
package rules.tree;

import calreLor.RuleGroup;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.border.LineBorder;

import rules.tree.properties.General;
import rules.tree.properties.IconRepresentation;
import rules.tree.properties.Objects;
import rules.tree.properties.Performance;
import rules.tree.properties.Priority;
import rules.tree.properties.PropertiesList;

public class Task implements Serializable {

    private static final long serialVersionUID = 3256722900920054837L;

    private Rectangle loc;
    private Task father;
    private Task leftSon;
    private Task rightSon;
    private int priority;
    private boolean click;
    private int livello;
    /**
     * Transient, so it is null after deserialization; in this class only the constructor sets it.
     */
    private transient LineBorder line;
    /**
     * isLeaf reports true exactly when this is null.
     */
    private CompositeTask nodo;
    private PropertiesList properties;
    private double overviewx;
    private double overviewy;
    private String role;


    /**
     * Plain stored values kept apart from loc; nothing in this class derives them from the
     * position.
     */
    private double startxPos;
    private double startyPos;
    private RuleGroup structuredPrecondition = new RuleGroup();
    /**
     * Both flags start true; this class only stores them and never evaluates the rule groups.
     */
    private boolean preconditionVerified = true;
    private RuleGroup structuredPostcondition = new RuleGroup();
    private boolean postconditionVerified = true;
    private Rectangle textRectangle;
    private String label;
    private String design;

    public Task(String design) {
        this.design = design;
        livello = 0;
        click = false;
        loc = new Rectangle();
        if (design != null) {
            // Normalises the type name for the icon and property lookups, so "user" becomes "User
            // Task"; only the parameter is reassigned, and the design field keeps the string as
            // passed. A null design, or no icon found, leaves the rectangle 0 by 0.
            if (!design.endsWith(" Task")) {
                design = design.substring(0, 1).toUpperCase().concat(design.substring(1));
                design += " Task";
            }
            ImageIcon img = IconRepresentation.getImage(design);
            if (img != null) {
                loc.setSize(img.getIconWidth(), img.getIconHeight());
            }
        }
        father = null;
        rightSon = null;
        leftSon = null;
        // Stays at Priority.DEFAULT until setPriority is called.
        priority = Priority.DEFAULT;
        line = new LineBorder(Color.BLACK);
        properties = new PropertiesList(design);
        nodo = null;
        role = null;
        // A 1 by 1 placeholder at the origin; both contains methods test it as well as loc, so
        // until setTextRect is called, a point at 0,0 also hits this task.
        textRectangle = new Rectangle(0, 0, 1, 1);
    }

    public String getDesign() {
        return design;
    }

    public void setOverview(double x, double y) {
        overviewx = x;
        overviewy = y;
    }

    public double getOverviewX() {
        return overviewx;
    }

    public double getOverviewY() {
        return overviewy;
    }

    public Point getOverview() {
        // The casts truncate toward zero, so 3.9 becomes 3 and -0.5 becomes 0.
        return new Point((int)overviewx, (int)overviewy);
    }

    public void setProperties(PropertiesList pr) {
        properties = pr;
    }

    public PropertiesList getProperties() {
        return properties;
    }

    public int getLivello() {
        return livello;
    }

    public void setLivello(int value) {
        livello = value;
    }

    public void setRole(String r) {
        role = r;
    }

    public String getRole() {
        return role;
    }

    public void setBorderOnClick() {
        click = true;
    }

    public void setBorderOnClick(boolean b) {
        click = b;
    }

    public boolean getBorderOnClick() {
        return click;
    }

    public void setNode(CompositeTask ct) {
        nodo = ct;
    }

    public void setFather(Task t) {
        father = t;
    }

    public Point startLinePoint() {
        Point p = null;
        if (father != null) {
            p = new Point();
            ImageIcon img = IconRepresentation.getImage(father.getProperties().getGeneralInfo().getCategory());
            // Bottom centre of the father's category icon: with the father at (100, 50) and a 40
            // by 30 icon, this gives (120, 80). Without a father the result is null.
            p.setLocation(img.getIconWidth() / 2 + father.getX(),
                    img.getIconHeight() + father.getY());
        }
        return p;
    }

    public Dimension getSize() {
        return loc.getSize();
    }

    public boolean contains(double x, double y) {
        // Rectangle.contains excludes the right and bottom edges, unlike isNearImage.
        return loc.contains(x, y) || textRectangle.contains(x, y);
    }

    public boolean contains(Point2D p) {
        return loc.contains(p) || textRectangle.contains(p);
    }

    public void setRect(double x, double y, double width, double height) {
        loc.setRect(x, y, width, height);
    }

    public double getX() {
        return loc.getX();
    }

    public void setX(int x) {
        loc.x = x;
    }

    public double getY() {
        return loc.getY();
    }

    public void setY(int y) {
        loc.y = y;
    }

    public double getStartX() {
        return startxPos;
    }

    public double getStartY() {
        return startyPos;
    }

    public void setStartX(double x) {
        startxPos = x;
    }

    public void setStartY(double y) {
        startyPos = y;
    }

    public void setLocation(int x, int y) {
        loc.setLocation(x, y);
    }

    public void setSize(int width, int height) {
        loc.setSize(width, height);
    }

    public double getLocationX() {
        if (loc != null) {
            return loc.getLocation().x;
        } else {
            return 0;
        }
    }

    public double getLocationY() {
        if (loc != null) {
            return loc.getLocation().y;
        } else {
            return 0;
        }
    }

    public Point getLocation() {
        return loc.getLocation();
    }

    public double getWidth() {
        return loc.getWidth();
    }

    public double getHeight() {
        return loc.getHeight();
    }

    public Rectangle getRect() {
        // Returns the live rectangle, not a copy, so a caller that changes it moves or resizes
        // this task.
        return loc;
    }

    public Rectangle getTextRect() {
        return textRectangle;
    }

    public void setTextRect(Rectangle r) {
        textRectangle = r;
    }

    public void setLabel(String s) {
        label = s;
    }

    public String getLabel() {
        return label;
    }

    public Point endLinePoint() {
        Point p = new Point();
        ImageIcon img = IconRepresentation.getImage(properties.getGeneralInfo().getCategory());
        // Top centre of this task's icon, where the line from the father's startLinePoint ends.
        p.setLocation(img.getIconWidth() / 2 + getX(),
                getY());
        return p;
    }

    public Point startPriorityLine() {
        Point p = new Point();
        ImageIcon img = IconRepresentation.getImage(getProperties().getGeneralInfo().getCategory());
        // Midpoint of the icon's right edge; endPriorityLine gives the midpoint of the right
        // sibling's left edge, or null when there is none. With the task at (10, 20) and a 40 by
        // 30 icon, this gives (50, 35).
        p.setLocation(img.getIconWidth() + getX(),
                img.getIconHeight() / 2 + getY());
        return p;
    }

    public Point endPriorityLine() {
        Point p = null;
        if (rightSon != null) {
            p = new Point();
            ImageIcon img = IconRepresentation.getImage(rightSon.getProperties().getGeneralInfo().getCategory());
            p.setLocation(rightSon.getX(),
                    img.getIconHeight() / 2 + rightSon.getY());
        }
        return p;
    }

    public Task getFather() {
        return father;
    }

    public CompositeTask getNode() {
        return nodo;
    }

    public boolean isLeaf() {
        return (nodo == null);
    }

    /**
     * leftSon and rightSon act as previous and next sibling links, which CompositeTask.removeChild
     * rejoins when a task is taken out.
     */
    public void setLeftSon(Task s) {
        leftSon = s;
    }

    public Task getLeftSon() {
        return leftSon;
    }

    public void setRightSon(Task s) {
        rightSon = s;
    }

    public Task getRightSon() {
        return rightSon;
    }

    public void setPriority(int p) {
        priority = p;
    }

    public int getPriority() {
        return priority;
    }

    public void changeWith(Task t) {
        // Copies general info, objects and performance figures from t into this task's existing
        // properties; position, tree links, priority, role and structured conditions stay
        // unchanged.
        General g = t.getProperties().getGeneralInfo();
        properties.getGeneralInfo().setCategory(g.getCategory());
        properties.getGeneralInfo().setConnection(g.isConnection());
        properties.getGeneralInfo().setDescription(g.getDescription());
        properties.getGeneralInfo().setFrequancy(g.getFrequency());
        properties.getGeneralInfo().setIde(g.getIde());
        properties.getGeneralInfo().setIterative(g.isIterative());
        properties.getGeneralInfo().setName(g.getName());
        properties.getGeneralInfo().setOptional(g.isOptional());
        boolean[] plat = g.getPlatform();
        // Platform flags are set one index at a time, and each call also receives t's object list.
        for (int i = 0; i < plat.length; i++) {
            properties.getGeneralInfo().setPlatform(i, plat[i], t.getProperties().getObjects().getObjects());
        }
        properties.getGeneralInfo().setPrecondition(g.getPrecondition());
        properties.getGeneralInfo().setType(g.getType());
        // Objects are replaced with whatever copy() returns, while performance values are copied
        // field by field into this task's existing Performance.
        Objects o = t.getProperties().getObjects().copy();
        properties.setObjects(o);
        Performance p = t.getProperties().getPerformance();
        properties.getPerformance().setAverage(p.getAverage());
        properties.getPerformance().setMax(p.getMax());
        properties.getPerformance().setMin(p.getMin());
    }

    public boolean isNearImage(int posx, int posy) {
        // Inclusive on all four edges: with loc at (10, 20) sized 30 by 40, the point (40, 60)
        // counts as near even though contains rejects it.
        return (loc.x <= posx && posx <= loc.x + loc.width
                && loc.y <= posy && posy <= loc.y + loc.height);
    }

    public void setStructuredPrecondition(RuleGroup gr) {
        structuredPrecondition = gr;
    }

    public RuleGroup getStructuredPrecondition() {
        return structuredPrecondition;
    }

    public void setStructuredPostcondition(RuleGroup gr) {
        structuredPostcondition = gr;
    }

    public RuleGroup getStructuredPostcondition() {
        return structuredPostcondition;
    }

    public boolean isEquivalent(Task t) {
        // Equivalence depends only on the general identifier compared with equals, not on position
        // or place in the tree.
        if (t.getProperties().getGeneralInfo().getIde().equals(getProperties().getGeneralInfo().getIde())) {
            return true;
        }
        return false;
    }

    public boolean isPreconditionVerified() {
        return preconditionVerified;
    }

    public void setPreconditionVerified(boolean preconditionVerified) {
        this.preconditionVerified = preconditionVerified;
    }

    public boolean isPostconditionVerified() {
        return postconditionVerified;
    }

    public void setPostconditionVerified(boolean postconditionVerified) {
        this.postconditionVerified = postconditionVerified;
    }

    public CompositeTask getNodo() {
        return nodo;
    }
}
