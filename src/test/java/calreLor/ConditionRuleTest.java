/*
 * Builds condition trees from ConditionRule leaves and nested RuleGroup nodes, then checks several
 * things. It checks the readable text they print and how loosely spelled operator and operand
 * strings are parsed. It also checks that a clone is equal to the original but independent of it,
 * and that the order of children counts for equality.
 */
package calreLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Structured conditions.
 */
public class ConditionRuleTest {

    private static ConditionRule rule(String op1, String operator, String op2) {
        ConditionRule r = new ConditionRule();
        r.setOperand1(op1, true);
        r.setOperator(operator);
        r.setOperand2(op2);
        return r;
    }

    @Test
    public void buildAndPrintConditions() {
        RuleGroup group = new RuleGroup();
        // The spaces and upper case in " GT " are accepted; the rule prints as "temp > 40".
        group.addChild(rule("temp", " GT ", "40"));
        RuleGroup inner = new RuleGroup();
        inner.setOperand(" Or ");
        inner.addChild(rule("b", "eq", "2"));
        inner.addChild(rule("name", "starts", "x"));
        group.addChild(inner);

        // A group with no operand set joins its children with AND, and a nested group prints in
        // parentheses. So "temp > 40" AND "(b = 2 OR name starts with x)".
        assertEquals("temp > 40 AND (b = 2 OR name starts with x)", group.getPrettyText());
        assertEquals("OR group", inner.toString());
        // A group with no children prints "none".
        assertEquals("none", new RuleGroup().getPrettyText());
        assertEquals(ConditionRule.Operator.starts, rule("a", "starts", "b").getOperator());

        RuleGroup copy = (RuleGroup) group.clone();
        assertEquals(group, copy);
        assertEquals(group.hashCode(), copy.hashCode());
        ((RuleGroup) copy.getChildAt(1)).setOperand("xor");
        assertNotEquals(group, copy);
        assertEquals(RuleGroup.Operand.or, inner.getOperand());
    }

    @Test
    public void operatorTextsAndEquality() {
        ConditionRule r = rule("a", "lteq", null);
        // A null second operand prints as nothing after "<= ".
        assertEquals("a <= ", r.toString());
        // An unrecognised operator string leaves the previous operator in place.
        r.setOperator("unknown");
        assertSame(ConditionRule.Operator.lteq, r.getOperator());

        ConditionRule copy = (ConditionRule) r.clone();
        assertEquals(r, copy);
        copy.setOperand1("a", false);
        assertNotEquals(r, copy);

        RuleGroup ab = new RuleGroup();
        ab.addChild(rule("a", "eq", "1"));
        ab.addChild(rule("b", "eq", "2"));
        RuleGroup ba = new RuleGroup();
        ba.addChild(rule("b", "eq", "2"));
        ba.addChild(rule("a", "eq", "1"));
        // The same two rules in a different order make the groups unequal.
        assertFalse(ab.equals(ba));
        ba.removeChild(ba.getChildAt(0));
        assertEquals(1, ba.getChildCount());
    }
}
