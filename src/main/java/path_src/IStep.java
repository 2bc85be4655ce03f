package path_src;

import java.io.Serializable;

import rules.tree.Task;

/**
 * Interleaving step A ||| B; it never finishes by itself.
 */
public class IStep extends Step implements Serializable, Cloneable {
public static final long serialVersionUID = -181210530360345789L;

	private Cammino A, B;

	public IStep (Cammino AA, Cammino BB)
	{
		A = AA;
		B = BB;
	}


	/**
	 * Restituisce "true" se A o B iniziano con una task il cui nome è uguale
	 * a s.
	 *
	 * @param s String
	 * @return boolean
	 */
	boolean startWith (String s)
	{
		return (A.startWith(s) || B.startWith(s));
	}


	/**
	 * Un IStep non risulta mai terminato: restituisce sempre "false".
	 *
	 * @return boolean
	 */
	boolean isFinish ()
	{
		return false;
	}

	/**
	 * Once either side is empty, the step collapses to the other side through getValid.
	 */
	boolean isInvalid () {
		return A.size()==0 || B.size()==0;
	}

	Cammino getValid() {
		if (A.size()==0)
			return (Cammino)B.clone();
		if (B.size()==0)
			return (Cammino)A.clone();
		// Null when both sides are non-empty; callers only call this after isInvalid is true.
		return null;
	}


	/**
	 * Effettua uno stepOver: se A inizia con s avanza in A, altrimenti
	 * avanza in B.
	 *
	 * @param s String
	 *
	 */
	void stepOver (String s)
	{
		// A is preferred when both sides start with s.
		if (A.startWith(s))
			A.stepOver(s);
		else
			B.stepOver(s);
	}


	/**
	 * Restituisce la prima parte dello IStep.
	 *
	 * @return Cammino
	 */
	public Cammino getA () {
		return (Cammino)A.clone();
	}


	/**
	 * Restituisce la seconda parte dello IStep.
	 *
	 * @return Cammino
	 */
	public Cammino getB ()
	{
		return (Cammino)B.clone();
	}


	/**
	 * Restituisce una stringa del tipo "(A|||B)".
	 *
	 * @return String
	 */
	public String toString ()
	{
		return "(" + A.toString() + "|||" + B.toString() + ")";
	}


	/**
	 * Restituisce una copia dell' oggetto IStep.
	 *
	 * @return Object
	 */
	public Object clone () {
		IStep i = (IStep)super.clone();
		i.A = (Cammino)A.clone();
		i.B = (Cammino)B.clone();
		return i;
	}


	boolean contains(Task d) {
		return A.contains(d) || B.contains(d);
	}

	boolean containsIterative () {
		return A.containsIterative() || B.containsIterative();
	}
}
