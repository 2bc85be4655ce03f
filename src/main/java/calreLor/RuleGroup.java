/*
 * Models a tree of Boolean conditions: each group keeps an ordered list of children, each a
 * ConditionRule leaf or a nested group, all joined by the group's one logic operand, which starts
 * as and. Children are added and removed through typed overloads and read by index or iteration;
 * clone copies the tree deeply, getPrettyText renders it recursively with nested groups in
 * parentheses, and equals compares children position by position.
 */
package calreLor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Basic condition rule container, contains groups of {@link ConditionRule}
 * separated by logic operands.
 */
public class RuleGroup implements Iterable<Serializable>, Serializable, Cloneable {

    /**
     * Enumeration of logic operands
     */
    public enum Operand { and, or, xor };

    static final long serialVersionUID = -7122993653224562967L;


    /**
     * Insertion order is kept and matters, since getPrettyText, equals and hashCode all follow it.
     */
    private List<Serializable> children = new ArrayList<Serializable>();
    private Operand op = Operand.and;


    public void setOperand(Operand op) {
        this.op = op;
    }


    public Operand getOperand() {
        return op;
    }


    public void addChild(RuleGroup child) {
        children.add(child);
    }


    public void addChild(ConditionRule child) {
        children.add(child);
    }


    public void removeChild(RuleGroup child) {
        children.remove(child);
    }


    public void removeChild(ConditionRule child) {
        children.remove(child);
    }


    /**
     * List removal goes by equals, so the first child equal in value is removed, not necessarily
     * the same instance; a child that is absent leaves the list unchanged.
     */
    public void removeChild(Object o) {
        children.remove(o);
    }


    public boolean isEmpty() {
        return children.isEmpty();
    }


    @Override
    public Iterator<Serializable> iterator() {
        return children.iterator();
    }


    @Override
    public Object clone() {
        RuleGroup c = new RuleGroup();
        c.setOperand(getOperand());
        for (Serializable s : children) {
            // Classes are matched exactly, so a child whose class is a subclass of either type
            // fits neither branch and is left out of the copy.
            if (s.getClass().equals(RuleGroup.class)) {
                c.children.add((RuleGroup) ((RuleGroup) s).clone());
            } else if (s.getClass().equals(ConditionRule.class)) {
                c.children.add((ConditionRule)((ConditionRule) s).clone());
            }
        }
        return c;
    }


    public String getPrettyText() {
    	if (children.isEmpty()) {
    		return "none";
    	}
    	StringBuilder builder = new StringBuilder();
    	// Every child but the last is followed by the operand word; for children cpu > 40 and a
    	// nested or group of a = 1 and b = 2, an and group renders cpu > 40 AND (a = 1 OR b = 2).
    	for (int i = 0; i < children.size() - 1; ++i) {
    		Serializable o = children.get(i);
    		if (o instanceof RuleGroup) {
    			builder.append("(");
    			builder.append(((RuleGroup) o).getPrettyText());
    			builder.append(")");
    		} else {
    			builder.append(o.toString());
    		}
    		builder.append(" ");
    		builder.append(getOperandString());
    		builder.append(" ");
    	}
    	// Always true here, since an empty list has already returned none.
    	if (children.size() > 0) {
    		Serializable o = children.get(children.size() - 1);
    		if (o instanceof RuleGroup) {
    			builder.append("(");
    			builder.append(((RuleGroup) o).getPrettyText());
    			builder.append(")");
    		} else {
    			builder.append(o.toString());
    		}
    	}
    	return builder.toString();
    }


    /**
     * Set operand from a string
     * @param op
    */
    public void setOperand(String op) {
        // Case and surrounding spaces are ignored, so " OR " selects or; unrecognised text leaves
        // the operand unchanged.
        String opl = op.trim().toLowerCase();
        if (opl.equals("and"))
            this.op = Operand.and;
        else if (opl.equals("or"))
            this.op = Operand.or;
        else if (opl.equals("xor"))
            this.op = Operand.xor;
    }


    /**
     * Get number of children, this means number of conditions/groups that this
     * rule group contains.
     * @return number of children
     */
    public int getChildCount() {
        return children.size();
    }


    /**
     * Get a child condition/group at a position.
     * @param index index of the child (0 based)
     * @return the child, or null if the index is out of range
    */
    public Serializable getChildAt(int index) {
        // An out-of-range index yields null instead of an exception.
        if (index >= 0 && index < children.size()) {
            return children.get(index);
        }
        return null;
    }


    private String getOperandString() {
    	switch (op) {
    		case and:
    			return "AND";
    		case or:
    			return "OR";
    		case xor:
    			return "XOR";
    	}
		return "";
    }


    @Override
    public String toString() {
    	if (op == null) {
    		return "";
    	}
    	switch (op) {
    		case and:
    			return "AND group";
    		case or:
    			return "OR group";
    		case xor:
    			return "XOR group";
    	}
    	return "";
    }


    @Override
    public int hashCode() {
        int hash = 5;
        // The list hash combines element hashes in order, matching the order-sensitive equals.
        hash = 37 * hash + (this.children != null ? this.children.hashCode() : 0);
        hash = 37 * hash + (this.op != null ? this.op.hashCode() : 0);
        return hash;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof RuleGroup) {
            RuleGroup rg = (RuleGroup) o;
            if (op != rg.op) {
                return false;
            } else {
                // Groups with different child counts differ; otherwise children must be equal at
                // each index, so the same children in another order make the groups unequal.
                if (getChildCount() == rg.getChildCount()) {
                    for (int i = 0; i < getChildCount(); ++i) {
                        Serializable a = getChildAt(i);
                        Serializable b = rg.getChildAt(i);
                        if (!a.equals(b)) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

}
