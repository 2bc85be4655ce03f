package calreLor;

import java.io.Serializable;
import java.util.Objects;

/**
 * Basic condition rule, object Boolean expression built by using attribute values
 * and other constants. E.g. value of CPU temperature greater than 40 degree.
*/
public class ConditionRule implements Serializable, Cloneable {


	/**
     * Enumeration of supported operators.
    */
	public enum Operator {
		/**
		 * Constants are lower-case so that name() matches the keywords setOperator(String)
		 * accepts, such as "gteq".
		 */
		and, or, xor, contains, starts, ends, eq, neq, gt, gteq, lt, lteq
	};


    /**
     * Changing this value makes previously serialized rules unreadable.
     */
    static final long serialVersionUID = 436922294217456640L;


    /**
     * A new rule defaults to "and", so toString shows " and " between operands until an operator
     * is set.
     */
    private Operator op = Operator.and;
    private String operand1; // could be constant or the name of a TaskObject
    private String operand2; // could be constant or the name of a TaskObject
    private boolean isTaskOp1;
    private boolean isTaskOp2;


    /**
     * Maps each operator to its display form with spaces on both sides, so toString can
     * concatenate operands without adding separators. For example, gteq becomes " >= ".
     */
    private static String operatorToString(Operator op) {
    	switch (op) {
    		case and:
    			return " and ";
    		case or:
    			return " or ";
    		case xor:
    			return " xor ";
    		case contains:
    			return " contains ";
    		case starts:
    			return " starts with ";
    		case ends:
    			return " ends with ";
    		case eq:
    			return " = ";
    		case neq:
    			return " != ";
    		case gt:
    			return " > ";
    		case gteq:
    			return " >= ";
    		case lt:
    			return " < ";
    		case lteq:
    			return " <= ";
    	}
    	// Reached only when op is null. A null operator then prints as the two operands joined
    	// with nothing between them.
    	return "";
    }


    /**
     * Set operator of the {@link ConditionRule} from a string.
     * @param op
    */
    public void setOperator(String op) {
        // Matching ignores case and surrounding blanks, so " GT " selects gt. A null argument
        // throws NullPointerException. A string matching no branch leaves the current operator
        // unchanged and reports nothing.
        String opl = op.trim().toLowerCase();
        if (opl.equals("and"))
            this.op = Operator.and;
        else if (opl.equals("or"))
            this.op = Operator.or;
        else if (opl.equals("xor"))
            this.op = Operator.xor;
        else if (opl.equals("contains"))
            this.op = Operator.contains;
        else if (opl.equals("starts"))
            this.op = Operator.starts;
        else if (opl.equals("ends"))
            this.op = Operator.ends;
        else if (opl.equals("gt"))
            this.op = Operator.gt;
        else if (opl.equals("gteq"))
            this.op = Operator.gteq;
        else if (opl.equals("lteq"))
            this.op = Operator.lteq;
        else if (opl.equals("lt"))
            this.op = Operator.lt;
        else if (opl.equals("eq"))
            this.op = Operator.eq;
        else if (opl.equals("neq"))
            this.op = Operator.neq;
    }


    /**
     * Set left operand of the {@link ConditionRule}, the task object flag is left unchanged.
     * @param operand1
     */
    public void setOperand1(String operand1) {
        this.operand1 = operand1;
    }


    /**
     * Set left operand of the {@link ConditionRule}, operands is considered to be/not to be a {@link TaskObject}.
     * @param operand1
     * @param isTask
     */
    public void setOperand1(String operand1, boolean isTask) {
        this.operand1 = operand1;
        isTaskOp1 = isTask;
    }


    /**
     * Get left operand.
     * @return {@link String} containing operand
     */
    public String getOperand1() {
        return operand1;
    }


    /**
     * Returns whether operand 1 is {@link TaskObject} name or not
     * @return flag containing whether operand 1 is {@link TaskObject} name or not
     */
    public boolean isOperand1TaskObj() {
        return isTaskOp1;
    }


    /**
     * Set right operand of the {@link ConditionRule}, the task object flag is left unchanged.
     * @param operand2
     */
    public void setOperand2(String operand2) {
        this.operand2 = operand2;
    }


    /**
     * Set right operand of the {@link ConditionRule}, operands is considered to be/not to be a {@link TaskObject}.
     * @param operand2
     * @param isTask
     */
    public void setOperand2(String operand2, boolean isTask) {
        this.operand2 = operand2;
        isTaskOp2 = isTask;
    }


    /**
     * Get right operand.
     * @return {@link String} containing operand
     */
    public String getOperand2() {
        return operand2;
    }


    /**
     * Returns whether operand 2 is {@link TaskObject} name or not
     * @return flag containing whether operand 2 is {@link TaskObject} name or not
     */
    public boolean isOperand2TaskObj() {
        return isTaskOp2;
    }


    /**
     * Set the operator of the {@link ConditionRule}
     * @param op
     */
    public void setOperator(Operator op) {
        this.op = op;
    }


    /**
     * Get the operator of the {@link ConditionRule}
     * @return Operator of the {@link ConditionRule}
     */
    public Operator getOperator() {
        return op;
    }


	/**
	 * Null operands print as empty strings. For example, operand1 "temp", gt and a null operand2
	 * give "temp > ".
	 */
	@Override
	public String toString() {
		String op1 = "";
		if (operand1 != null) {
			op1 = operand1;
		}
		String op2 = "";
		if (operand2 != null) {
			op2 = operand2;
		}
		return op1 + operatorToString(op) + op2;
	}


    @Override
    public Object clone() {
        // Operands are Strings and cannot change, so sharing their references still gives an
        // independent copy.
        ConditionRule c = new ConditionRule();
        c.setOperator(op);
        // The one-argument setters leave the task flags alone, so the flags are copied directly
        // below.
        c.setOperand1(operand1);
        c.setOperand2(operand2);
        c.isTaskOp1 = isTaskOp1;
        c.isTaskOp2 = isTaskOp2;
        return c;
    }


    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so rules that are equal always get the same hash.
        int hash = 3;
        hash = 97 * hash + (this.op != null ? this.op.hashCode() : 0);
        hash = 97 * hash + (this.operand1 != null ? this.operand1.hashCode() : 0);
        hash = 97 * hash + (this.operand2 != null ? this.operand2.hashCode() : 0);
        hash = 97 * hash + (this.isTaskOp1 ? 1 : 0);
        hash = 97 * hash + (this.isTaskOp2 ? 1 : 0);
        return hash;
    }

    
    @Override
    public boolean equals(Object o) {
        if (o instanceof ConditionRule) {
            ConditionRule cr = (ConditionRule) o;
            // Enum constants are singletons, so == compares operators correctly, null included.
            // Operands are compared null-safely.
            return (op == cr.op && 
                Objects.equals(operand1, cr.operand1) &&
                Objects.equals(operand2, cr.operand2) &&
                isTaskOp1 == cr.isTaskOp1 &&
                isTaskOp2 == cr.isTaskOp2);
        }
        return false;
    }

}
