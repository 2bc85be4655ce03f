/*
 * Turns a binary operator applied to two operands into the possible step sequences, a Cammini, for
 * that expression. Each operand is either a Task or another OperatoreCTT, so expressions nest. The
 * constructor computes path at once, and a nested operand's path is read from its own instance,
 * which was already built. Two plain tasks are combined directly into steps. When any operand is
 * nested, each plain side is first lifted to a one-path Cammini, and both sides are merged by the
 * Cammini constructor using the kind constant for the operator.
 */
package path_src;

import java.io.Serializable;

import rules.tree.Task;
import rules.tree.properties.Priority;

public class OperatoreCTT implements java.io.Serializable {
    /**
     * Fixed serialization id, kept so that stored instances stay readable while the fields stay
     * compatible.
     */
    static public final long serialVersionUID = 465214777437993483L;
    /**
     * Operator names come from Priority; each constant is compared with equals against the op
     * passed in, so an op matching none of them leaves path null.
     */
    static public final String C = Priority.getStringPriority(Priority.CHOICE);
    static public final String I = Priority.getStringPriority(Priority.CONCURRENT);
    static public final String II = Priority.getStringPriority(Priority.ORDERINDENPENDENCY);
    static public final String D = Priority.getStringPriority(Priority.CTTDISABLING);
    static public final String S = Priority.getStringPriority(Priority.SUSPENDRESUME);
    static public final String E = Priority.getStringPriority(Priority.ENABLING);
    static public final String PI = Priority.getStringPriority(Priority.CONCURRENTWITHINFO);
    static public final String PE = Priority.getStringPriority(Priority.ENEBLINGWITHINFO);

    private String op;
    private Operando a;
    private Operando b;
    /**
     * Built once in the constructor and never reassigned afterwards; getPath hands out this same
     * object.
     */
    private Cammini path;

    /**
     * v1 is the left operand and v2 the right, and order matters for the non-choice operators:
     * enabling x with y puts x before y. Each argument should be a Task or an OperatoreCTT,
     * because anything else fails the cast in Operando.
     */
    protected OperatoreCTT(String op, Object v1, Object v2) {
        this.op = op;
        a = new Operando(v1);
        b = new Operando(v2);
        // Only two plain tasks take basicPath; any nested operand goes through complexPath. Both
        // treat PI as interleaving and PE as enabling.
        if (a.isSimple() && b.isSimple()) {
            basicPath();
        } else {
            complexPath();
        }
    }

    /**
     * Returns the stored object itself, not a copy, so callers share it with this operator.
     */
    protected Cammini getPath() {
        return path;
    }

    private void basicPath() {
        Step sa = new SimpleStep(a.getTask());
        Step sb = new SimpleStep(b.getTask());
        Cammino A = new Cammino(sa);
        Cammino B = new Cammino(sb);
        // Choice keeps the two one-step paths as separate alternatives: tasks x and y give two
        // paths, [x] and [y].
        if (op.equals(C)) {
            path = new Cammini(A);
            path.addCammino(B);
        } else if (op.equals(I) || op.equals(II) || op.equals(PI)) {
            // The concurrent kinds give one path holding a single IStep that carries both one-step
            // paths.
            path = new Cammini(new Cammino(new IStep(A, B)));
        } else if (op.equals(D)) {
            path = new Cammini(new Cammino(new DStep(A, B)));
        } else if (op.equals(S)) {
            path = new Cammini(new Cammino(new SStep(A, B)));
        } else if (op.equals(E) || op.equals(PE)) {
            // Enabling gives one path built from A and then B, for example x followed by y.
            path = new Cammini(new Cammino(A, B));
        }
    }

    /**
     * Reached only when at least one operand is nested. The five helpers below differ solely in
     * the Cammini kind constant they pass.
     */
    private void complexPath() {
        if (op.equals(C)) {
            choice();
        } else if (op.equals(I) || op.equals(II) || op.equals(PI)) {
            interleaving();
        } else if (op.equals(D)) {
            disabling();
        } else if (op.equals(S)) {
            suspendResume();
        } else if (op.equals(E) || op.equals(PE)) {
            enabling();
        }
    }

    /**
     * Lifts a plain operand to a one-path Cammini and takes the other side's Cammini from its
     * nested operator. When a is plain, b cannot be, since two plain tasks go to basicPath, so
     * b.getPath() yields the nested result here and not null.
     */
    private void choice() {
        Cammino A, B;
        Cammini AA, BB;
        if (a.isSimple()) {
            Step sa = new SimpleStep(a.getTask());
            A = new Cammino(sa);
            AA = new Cammini(A);
            BB = b.getPath();
        } else if (b.isSimple()) {
            Step sb = new SimpleStep(b.getTask());
            B = new Cammino(sb);
            BB = new Cammini(B);
            AA = a.getPath();
        } else {
            AA = a.getPath();
            BB = b.getPath();
        }
        // AA always stands for the left operand and BB for the right, whichever branch set them.
        path = new Cammini(Cammini.C, AA, BB);
    }

    /**
     * Same lifting as choice, merged with the interleaving kind.
     */
    private void interleaving() {
        Cammino A, B;
        Cammini AA, BB;
        if (a.isSimple()) {
            Step sa = new SimpleStep(a.getTask());
            A = new Cammino(sa);
            AA = new Cammini(A);
            BB = b.getPath();
        } else if (b.isSimple()) {
            Step sb = new SimpleStep(b.getTask());
            B = new Cammino(sb);
            BB = new Cammini(B);
            AA = a.getPath();
        } else {
            AA = a.getPath();
            BB = b.getPath();
        }
        path = new Cammini(Cammini.I, AA, BB);
    }

    /**
     * Same lifting as choice, merged with the disabling kind.
     */
    private void disabling() {
        Cammino A, B;
        Cammini AA, BB;
        if (a.isSimple()) {
            Step sa = new SimpleStep(a.getTask());
            A = new Cammino(sa);
            AA = new Cammini(A);
            BB = b.getPath();
        } else if (b.isSimple()) {
            Step sb = new SimpleStep(b.getTask());
            B = new Cammino(sb);
            BB = new Cammini(B);
            AA = a.getPath();
        } else {
            AA = a.getPath();
            BB = b.getPath();
        }
        path = new Cammini(Cammini.D, AA, BB);
    }

    /**
     * Same lifting as choice, merged with the suspend-resume kind.
     */
    private void suspendResume() {
        Cammino A, B;
        Cammini AA, BB;
        if (a.isSimple()) {
            Step sa = new SimpleStep(a.getTask());
            A = new Cammino(sa);
            AA = new Cammini(A);
            BB = b.getPath();
        } else if (b.isSimple()) {
            Step sb = new SimpleStep(b.getTask());
            B = new Cammino(sb);
            BB = new Cammini(B);
            AA = a.getPath();
        } else {
            AA = a.getPath();
            BB = b.getPath();
        }
        path = new Cammini(Cammini.S, AA, BB);
    }

    /**
     * Same lifting as choice, merged with the enabling kind.
     */
    private void enabling() {
        Cammino A, B;
        Cammini AA, BB;
        if (a.isSimple()) {
            Step sa = new SimpleStep(a.getTask());
            A = new Cammino(sa);
            AA = new Cammini(A);
            BB = b.getPath();
        } else if (b.isSimple()) {
            Step sb = new SimpleStep(b.getTask());
            B = new Cammino(sb);
            BB = new Cammini(B);
            AA = a.getPath();
        } else {
            AA = a.getPath();
            BB = b.getPath();
        }
        path = new Cammini(Cammini.E, AA, BB);
    }

    /**
     * Builds infix text recursively. A nested operand contributes its whole text with no brackets,
     * so the grouping does not show in the result.
     */
    public String toString() {
        String s = a.toString();
        s = s + " " + op + " " + b.toString();
        return s;
    }

    /**
     * Non-static inner class, so serializing an Operando also writes its enclosing OperatoreCTT.
     */
    private class Operando implements Serializable {
        private boolean simple;
        private String nome;
        private Task task;
        private OperatoreCTT elemento;

        /**
         * A Task fills task and nome from the task's ide. Any other object is cast to
         * OperatoreCTT, so an object of another type throws ClassCastException.
         */
        Operando(Object obj) {
            if (obj instanceof Task) {
                task = (Task) obj;
                nome = task.getProperties().getGeneralInfo().getIde();
                simple = true;
                elemento = null;
            } else {
                task = null;
                nome = null;
                simple = false;
                elemento = (OperatoreCTT) obj;
            }
        }

        /**
         * Null for a plain task, which has no Cammini of its own, so callers lift plain tasks
         * themselves.
         */
        Cammini getPath() {
            if (simple)
                return null;
            else
                return elemento.getPath();
        }

        public String toString() {
            if (simple)
                return nome;
            else
                return elemento.toString();
        }

        boolean isSimple() {
            return simple;
        }

        Task getTask() {
            return task;
        }
    }
}
