package path_src;

import java.io.Serializable;
import java.util.Vector;

import rules.tree.Task;

/**
 * Set of alternative paths produced by expanding a CTT expression; number is the rotating cursor
 * shared by the getOnePossible variants.
 */
public class Cammini implements Serializable, Cloneable {

	int number = 0;

	public static final long serialVersionUID = -5312419513499254868L;

	public static final String C = "[]";
	public static final String I = "|||";
	public static final String D = "[>";
	public static final String S = "|>";
	public static final String E = ">>";

	Vector camm = new Vector();


	// COSTRUTTORI
	public Cammini(Cammino c) {
		camm.addElement(c);
	}
	
	/**
	 * Deep copy: each path is cloned, so stepping the copy never alters this set's paths.
	 */
	public Object clone() {
		try {
			Cammini c = (Cammini) super.clone();
			Vector p = new Vector();
			for (int i = 0; i < camm.size(); i++)
				p.addElement(((Cammino) camm.elementAt(i)).clone());
			c.camm = p;
			return c;
		} catch (CloneNotSupportedException e) {
			System.out.println("ERRORE NEL CLONE" + e);
			return null;
		}
	}

	/** Costruisce l'oggetto cammini combinando i cammini di A con quelli
	 * di B secondo l' operatore CTT op.
	 * Se op=="[]" i cammini sono tutti quelli di A più tutti quelli di B.
	 * Per gli altri operatori ogni cammino di A viene combinato con ogni
	 * cammino di B: con "|||", "[>" e "|>" si crea il relativo step, con
	 * qualsiasi altro operatore i due cammini vengono concatenati.
	 */
	public Cammini(String op, Cammini A, Cammini B) {
		// Choice keeps A's and B's paths side by side: 2 paths plus 3 paths give 5. Paths are
		// copies taken through getCammino.
		if ((Cammini.C).equals(op)) {
			for (int i = 0; i < A.size(); i++) {
				camm.addElement(A.getCammino(i));
			}
			for (int i = 0; i < B.size(); i++) {
				camm.addElement(B.getCammino(i));
			}
		}
		else {
			// Every other operator builds the cross product: 2 paths of A and 3 of B give 6 paths,
			// in A-major order.
			for (int i = 0; i < A.size(); i++) {
				Cammino ca = A.getCammino(i);
				for (int j = 0; j < B.size(); j++) {
					Cammino cb = B.getCammino(j);
					Cammino nuovo;
					if ((Cammini.I).equals(op))
						nuovo = new Cammino(new IStep(ca, cb));
					else {
						if ((Cammini.D).equals(op))
							nuovo = new Cammino(new DStep(ca, cb));
						else
							if ((Cammini.S).equals(op))
								nuovo = new Cammino(new SStep(ca, cb));
							else
								nuovo = new Cammino(ca, cb);
					}
					camm.addElement(nuovo);
				}
			}
		}
	}


	// METODI
	/**
	 * Aggiunge un cammino all' insieme di cammini. Se il cammino è null o
	 * vuoto, non fa nulla.
	 *
	 * @param c
	 */
	public void addCammino(Cammino c) {
		if (c == null || c.size()==0)
			return;
		camm.addElement(c);
	}

	/**
	 * Resituisce una copia del cammino i-esimo
	 *
	 * @return Cammino
	 */
	Cammino getCammino(int i) {
		// An index out of range yields null, not an exception; callers iterating by size() never
		// hit it.
		if (i < 0 || i >= size())
			return null;
		return (Cammino) ((Cammino) camm.elementAt(i)).clone();
	}

	/**
	 * Rimuove il cammino i-esimo
	 *
	 * @param i
	 *            int
	 */
	void removeCammino(int i) {
		if (i < 0 || i >= size())
			return;
		camm.removeElementAt(i);
	}
	
	/**
	 * Restituisce il numero di cammini che ci sono.
	 *
	 * @return int
	 */
	int size() {
		return camm.size();
	}

	void remove(Cammino c) {
		camm.remove(c);
	}

	/**
	 * Effettua uno stepOver: i cammini che non iniziano con s vengono
	 * eliminati, negli altri si avanza di un passo su s e quelli che
	 * diventano vuoti vengono eliminati.
	 *
	 * @param s
	 *            String
	 */
	public void stepOver(String s) {
		// Walks backwards so removeElementAt does not shift the indices still to be visited.
		int dim = size() - 1;
		for (int i = dim; i >= 0; i--) {
			Cammino c = ((Cammino) camm.elementAt(i));
			if (!c.startWith(s))
				camm.removeElementAt(i);
			else {
				// Stepping mutates the stored path in place; callers holding clones from
				// getCammino are unaffected.
				c.stepOver(s);
				if (c.size() == 0)
					camm.removeElementAt(i);
			}
		}
	}

	/**
	 * Vengono mantenuti solo i cammini che iniziano con s. Tutti gli altri
	 * vengono eliminati.
	 *
	 * @param s
	 *            String
	 *
	 */
	public void onlyStartWith(String s) {
		int dim = size() - 1;
		for (int i = dim; i >= 0; i--) {
			Cammino p = ((Cammino) camm.elementAt(i));
			if (!p.startWith(s))
				camm.removeElementAt(i);
		}
	}

	/**
	 * Restituisce un cammino tra quelli possibili. Se ce ne sono almeno due
	 * facendo delle chiamate successive, restituisce prima un cammino
	 * poi l' altro. Se ne restituisce uno qualsiasi.
	 * Restituisce null se non ce n' è nessuno.
	 *
	 * @return Cammino
	 */
	public Cammino getOnePossible() {
		// Round robin: number wraps to 0 once past the end, so with 3 paths successive calls
		// return indices 0,1,2,0,...
		if (camm.size() == 0)
			return null;
		if (number >= camm.size())
			number = 0;
		if (number < camm.size()) {
			Cammino one = (Cammino) camm.elementAt(number);
			number++;
			return (Cammino) one.clone();
		}
		return null;
	}

	/**
	 * Restituisce un Cammino possibile che contenga start ed end. Se ce ne
	 * sono almeno due facendo delle chiamate successive, restituisce prima un
	 * cammino poi l' altro. Se ne restituisce uno qualsiasi.
	 * Restituisce null se non ce n' è nessuno.
	 *
	 * @param start
	 *            Task
	 * @param end
	 *            Task
	 * @return Cammino
	 */
	public Cammino getOnePossible(Task start, Task end) {
		if (camm.size() == 0)
			return null;
		if (number >= camm.size())
			number = 0;
		if (number < camm.size()) {
			// The scan starts at the cursor and wraps around once. The cursor advances by one
			// only, whatever index matched, and is restored when nothing matches.
			int limit = number;
			number++;
			for (int i = limit; i < camm.size(); i++) {
				Cammino one = (Cammino) camm.elementAt(i);
				if (one.contains(start) && one.contains(end))
					return (Cammino) one.clone();
			}
			for (int i = 0; i < limit; i++) {
				Cammino one = (Cammino) camm.elementAt(i);
				if (one.contains(start) && one.contains(end))
					return (Cammino) one.clone();
			}
			number--;
		}
		return null;
	}

	/**
	 * Restituisce un Cammino possibile che contenga start. Se ce ne
	 * sono almeno due facendo delle chiamate successive, restituisce prima un
	 * cammino poi l' altro. Se ne restituisce uno qualsiasi.
	 * Restituisce null se non ce n' è nessuno.
	 *
	 * @param start
	 *            Task
	 * @return Cammino
	 */
	public Cammino getOnePossible(Task start) {
		if (camm.size() == 0)
			return null;
		if (number >= camm.size())
			number = 0;
		if (number < camm.size()) {
			// Unlike the two-task variant, number grows once per path examined, and after a match
			// it points just past the matching path, so the next call starts from there.
			int limit = number;
			for (int i = limit; i < camm.size(); i++) {
				Cammino one = (Cammino) camm.elementAt(i);
				number++;
				if (one.contains(start))
					return (Cammino) one.clone();
			}
			for (int i = 0; i < limit; i++) {
				Cammino one = (Cammino) camm.elementAt(i);
				number = i + 1;
				if (one.contains(start))
					return (Cammino) one.clone();
			}
		}
		return null;
	}

	
	/**
	 * Produce una stringa che rappresenta i cammini che ci sono in questo
	 * oggetto.
	 *
	 * @return String
	 */
	public String toString() {
		if (size() == 0)
			return "Non ci sono cammini";
		String s = "\n";
		for (int i = 0; i < size(); i++)
			s = s + ((Cammino) camm.elementAt(i)).toString() + "\n";
		s = s + "\n";
		return s;
	}

	/**
	 * Applies changeFirst to the stored paths themselves, not to copies.
	 */
	public void change(String name) {
		for (int i=0; i<camm.size(); i++) {
			Cammino cammino = (Cammino)camm.elementAt(i);
			cammino.changeFirst(name);
		}
	}

	/**
	 * viene mantenuto solo i cammini che contengono sia task1 che task2.
	 *
	 * @param task1
	 *            Task
	 * @param task2
	 *            Task
	 */
	public void onlyContains(Task task1, Task task2) {
		// Backward scan for the same index-shift reason as in stepOver.
		int dim = size() - 1;
		for (int i = dim; i >= 0; i--) {
			Cammino p = ((Cammino) camm.elementAt(i));
			if (!p.contains(task1) || !p.contains(task2))
				camm.removeElementAt(i);
		}
	}

	/**
	 * vengono mantenuti i cammini che contengono almeno uno tra task1 e task2.
	 *
	 * @param task1
	 *            Task
	 * @param task2
	 *            Task
	 */
	public void someContains(Task task1, Task task2) {
		int dim = size() - 1;
		for (int i = dim; i >= 0; i--) {
			Cammino p = ((Cammino) camm.elementAt(i));
			if (!p.contains(task1) && !p.contains(task2))
				camm.removeElementAt(i);
		}
	}

	public void set (int i, Cammino c) {
		camm.set(i,c);
	}

	/**
	 * Concatena tutti i cammini presenti in un nuovo cammino e lo aggiunge
	 * all' insieme.
	 */ 	    
	public void updateIterative () {
		// Built before addCammino, so the new path holds only the steps that existed before it. It
		// is skipped when every path is empty.
		Cammino n = new Cammino();
		for (int i=0; i<size(); i++) {
			Cammino p = (Cammino)camm.elementAt(i);
			n.addCammino(p);
		}
		addCammino(n);
	}
}
