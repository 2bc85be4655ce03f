package path_src;

import java.io.Serializable;

import rules.tree.Task;

/**
 * Rappresenta lo step A [> B.
 * - A e B sono i cammini passati al costruttore.
 * - valido indica con "true" che lo step è ancora valido; diventa "false"
 *	 quando viene eseguito un passo di B. All'inizio è "true"
 */

public class DStep extends Step implements Serializable{

public static final long serialVersionUID = 6869021417832786141L;


	/**
	 * A and B are stored by reference; clone() copies both deeply.
	 */
	private Cammino A, B;
	private boolean valido;

	public DStep (Cammino AA, Cammino BB)
	{
		A = AA;
		B = BB;
		valido = true;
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
	 * Controlla se DStep è terminato. Ritorna "true", se il cammino A o il
	 * cammino B sono vuoti.
	 *
	 * @return boolean
	 */
	boolean isFinish ()
	{
		// Finished as soon as either side runs out, so an exhausted A ends the step before B is
		// used.
		return A.size()==0 || B.size()==0;
	}

	boolean isInvalid () {
		return !valido;
	}

	/**
	 * Once B has advanced, the path continues with B alone; A is dropped.
	 */
	Cammino getValid() {
		return (Cammino)B.clone();
	}


	/**
	 * Effettua uno stepOver: se A inizia con s avanza in A, altrimenti
	 * avanza in B e lo step diventa non valido.
	 *
	 * @param s String
	 *
	 */
	void stepOver (String s)
	{
		// A takes priority when both start with s. Any step taken in B invalidates the step.
		if (A.startWith(s))
			A.stepOver(s);
		else {
			B.stepOver(s);
			valido = false;
		}
	}

	/**
	 * Restituisce una stringa del tipo "(A[>B)".
	 *
	 * @return String
	 */
	public String toString ()
	{
		return "(" + A.toString() + "[>" + B.toString() + ")";
	}


	/**
	 * Restituisce una copia dell' oggetto DStep.
	 *
	 * @return Object
	 */
	public Object clone () {
		DStep i = (DStep)super.clone();
		i.A = (Cammino)A.clone();
		i.B = (Cammino)B.clone();
		return i;
	}


	/**
	 * Restituisce la prima parte del DStep.
	 *
	 * @return Cammino
	 */
	public Cammino getA () {
		return (Cammino)A.clone();
	}


	/**
	 * Restituisce la seconda parte del DStep.
	 *
	 * @return Cammino
	 */
	public Cammino getB ()
	{
		return (Cammino)B.clone();
	}

	boolean contains(Task t) {
		return A.contains(t) || B.contains(t);
	}

	boolean containsIterative () {
		return A.containsIterative() || B.containsIterative();
	}
}
