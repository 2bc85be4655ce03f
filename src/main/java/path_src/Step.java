/*
 * Abstract base for the parts of a path: steps matched and advanced by name, with optional
 * sub-paths A and B and searches for a task or iterative task inside.
 */
package path_src;

import rules.tree.Task;

public abstract class Step implements java.io.Serializable, Cloneable {
    static public final long serialVersionUID = 5831199571483148849L;

    abstract boolean startWith(String s);

    abstract void stepOver(String s);

    abstract boolean isFinish();

    abstract boolean isInvalid();

    abstract Cammino getValid();

    public abstract Cammino getA();

    public abstract Cammino getB();

    public Object clone() {
        try {
            // Step implements Cloneable, so this call cannot throw; the copy is shallow.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println("ERRORE NEL CLONE" + e);
            return null;
        }
    }

    abstract boolean contains(Task t);

    abstract boolean containsIterative();
}
