package path_src;

import rules.tree.Task;

/**
 * Suspend-resume step: A runs and B may interrupt it; B is reset to its first form when it
 * finishes, so it can run again.
 */
public class SStep extends Step implements java.io.Serializable, Cloneable {
    static public final long serialVersionUID = 3443263693744752344L;

    private Cammino A;

    private Cammino B;

    private Cammino originaleB;

    private boolean suspend;

    public SStep(Cammino AA, Cammino BB) {
        A = AA;
        B = BB;
        // originaleB is a copy of B's first form, which stepOver never changes, so each reset
        // brings back the whole of B.
        originaleB = (Cammino) BB.clone();
        suspend = false;
    }

    boolean startWith(String s) {
        return A.startWith(s) || B.startWith(s);
    }

    boolean isFinish() {
        // Finished only when A is empty; B never ends the step.
        return A.size() == 0;
    }

    boolean isInvalid() {
        return false;
    }

    Cammino getValid() {
        return null;
    }

    void setSuspend(boolean b) {
        suspend = b;
    }

    public boolean isSuspend() {
        return suspend;
    }

    void stepOver(String s) {
        if (A.startWith(s)) {
            A.stepOver(s);
        } else {
            B.stepOver(s);
            if (B.size() == 0)
                B = (Cammino) originaleB.clone();
        }
    }

    public String toString() {
        return "(" + A.toString() + "|>" + B.toString() + ")";
    }

    public Object clone() {
        SStep i = (SStep) super.clone();
        i.A = (Cammino) A.clone();
        i.B = (Cammino) B.clone();
        return i;
    }

    /**
     * Returns clones so callers can change the result without touching this step.
     */
    public Cammino getA() {
        return (Cammino) A.clone();
    }

    public Cammino getB() {
        return (Cammino) B.clone();
    }

    boolean contains(Task d) {
        // Metodo che serve per vedere se il task è contenuto ad un qualche
        // livello del cammino
        return A.contains(d) || B.contains(d);
    }

    boolean containsIterative() {
        return A.containsIterative() || B.containsIterative();
    }
}
