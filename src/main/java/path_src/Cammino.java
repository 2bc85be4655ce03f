package path_src;

import java.io.Serializable;
import java.util.Vector;

import rules.tree.Task;

/**
 * Questa classe contiene un cammino tra tutti quelli che vengono
 * prodotti dalla espansione di una relazione CTT, cioè una sequenza di step.
 */
public class Cammino implements Serializable, Cloneable {

public static final long serialVersionUID = -8036942848810768120L;

	private Vector cam = new Vector();


// COSTRUTTORI
	public Cammino () {
	};

	public Cammino (Step step) {
		cam.addElement(step);
	}

	public Cammino (Cammino A, Cammino B) {
		for (int i=0; i<A.size(); i++)
			cam.addElement(A.getStep(i));
		for (int i=0; i<B.size(); i++)
			cam.addElement(B.getStep(i));
	}

// METODI

	/**
	 * Restituisce "true" se il primo step inizia con una task che ha il
	 * nome uguale a s.
	 *
	 * @param s
	 *            String
	 * @return boolean
	 */
	boolean startWith (String s) {
		if (cam.size()==0)
			return false;
		return ((Step)cam.elementAt(0)).startWith(s);
	}


	/**
	 * Restituisce la dimensione del cammino.
	 *
	 * @return int
	 */
	public int size() {
		return cam.size();
	}

	/**
	 * Inserisce uno step nel cammino
	 *
	 * @param step
	 *            Step
	 */
	public void addStep (Step step) {
		cam.addElement(step);
	}

	/**
	 * Aggiunge in coda al cammino gli step del cammino c. Se c è null non
	 * aggiunge nulla; si ferma al primo step nullo.
	 *
	 * @param c
	 *            Cammino
	 */
	public void addCammino(Cammino c) {
		// Steps are appended as clones through getStep.
		if (c == null)
			return;
		for (int i = 0; i < (c.size()); i++) {
			Step s = c.getStep(i);
			if (s == null)
				return;
			cam.addElement(s);
		}
	}

	public void addStop()
	{
		cam.addElement(new StopStep());
	}


	public Step getStep(int i) {
		if (i < 0 || i >= size())
			return null;
		// Returns a clone, so edits to the returned step never reach this path.
		return (Step) ((Step)cam.elementAt(i)).clone();
	}

	void changeFirst (String name) {
		if (cam.size() == 0)
			return;
		Step step = (Step)cam.elementAt(0);
		if (step instanceof SimpleStep)
			return;
		// When B of a leading disable step starts with name, the first step is replaced by all of
		// B's steps, in order.
		if (step instanceof DStep) {
			Cammino B = step.getB();
			if (B.startWith(name)) {
				cam.removeElementAt(0);
				setCammino(0, B);
			}
		}
		if (step instanceof SStep) {
			Cammino B = step.getB();
			((SStep)step).setSuspend(B.startWith(name));
		}
	}

	/**
	 * Precondition: the path is non-empty; elementAt(0) throws on an empty path. Cammini.stepOver
	 * ensures this by calling startWith first.
	 */
	void stepOver(String s) {
		Step first = ((Step)cam.elementAt(0));
		first.stepOver(s);
		if (first.isFinish())
			cam.remove(first);
		else {
			// The first step is replaced by all the steps of the valid path, in order.
			if (first.isInvalid()) {
				cam.removeElementAt(0);
				setCammino(0, first.getValid());
			}
		}
	}




	/**
	 * Restituisce una copia del cammino. Anche gli step vengono tutti clonati.
	 *
	 * @return Object
	 */
	public Object clone() {
	  try {
		  Cammino c = (Cammino)super.clone();
		  Vector p = new Vector();
		  for (int i=0; i<cam.size(); i++)
			  p.addElement(((Step)cam.elementAt(i)).clone());
		  c.cam = p;
		  return c;
	  } catch (CloneNotSupportedException e) {
		  System.out.println("ERRORE NEL CLONE" + e);
		  return null;
	  }
	}


	/**
	 * Genera una stringa che rappresenta il cammino. Ad esempio:
	 * "A,B,C"
	 *
	 * @return String
	 */
	public String toString () {
		if (cam.size()==0)
			return "-";
		Object o = cam.elementAt(0);
		String s;
		// Elements are normally Step. A Boolean element prints as STOP.
		if (o instanceof Boolean)
			s = "STOP";
		else
			s = ((Step)o).toString();
		for (int i=1; i<cam.size(); i++) {
			Object obj = cam.elementAt(i);
			if (obj instanceof Boolean)
				s = s + ", STOP";
			else
				s = s + "," + ((Step)obj).toString();
		}
		return s;
	}

	/**
	 * Restituisce "true" se task compare nel cammino.
	 *
	 * @param task
	 *            Task nome del task da cercare
	 * @return boolean
	 */
	boolean contains (Task task) {
		if (cam.size() == 0)
			return false;
		for (int i = 0; i < cam.size(); i++)
			if (((Step) cam.elementAt(i)).contains(task))
				return true;
		return false;
	}

     /**
      * Restituisce "true" se task1 e task2 compaiono entrambi in uno
      * stesso step del cammino.
      *
      * @param task1
      *            Task1
      * @param task2
      *            Task2
      * @return boolean
      */
     boolean contains (Task task1, Task task2) {
	   if (cam.size()==0)
		   return false;
	   for (int i=0; i<cam.size();i++)
		   if (((Step)cam.elementAt(i)).contains(task1) &&
			   ((Step)cam.elementAt(i)).contains(task2))
			   return true;
	   return false;
     }

	boolean containsIterative () {
		if (cam.size() == 0)
			return false;
		for (int i = 0; i < cam.size(); i++)
			if (((Step) cam.elementAt(i)).containsIterative())
				return true;
		return false;
	}


        /** Verifica se il cammino termina con l' ultimo task last.
         *
         * @param last Task
         * @return boolean
         */
        boolean isLastStep (Task last) {
          // Throws on an empty path; compares task identity, not name.
          Step ultimo = (Step)cam.elementAt(cam.size()-1);
          if (ultimo instanceof SimpleStep)
            return ((SimpleStep)ultimo).getTask() == last;
          else
            return false;
        }


	/**
	 * Prende il sottocammino che parte dallo start-esimo step e si estende
	 * fino allo step che contiene il task indicato in fino.
	 */
	Cammino subCammino (int start, Task fino) {
		int index = -1;
		for (int i=0; i<cam.size(); i++) {
			Step s = (Step)cam.elementAt(i);
			if (s.contains(fino)) {
				index = i;
				break;
			}
		}
		Cammino sub = new Cammino();
		// If fino is absent, index stays -1 and the result is empty; start past index also gives
		// empty.
		for (int i=start; i<(index+1); i++) {
			Step s = ((Step)cam.elementAt(i));
			sub.addStep(s);
		}
		return sub;
	}


	/**
	 * Prende il sottocammino formato dagli step che seguono il primo step
	 * che contiene from.
	 */
	Cammino subCammino (Task from) {
		int index = -1;
		for (int i=0; i<cam.size(); i++) {
			Step s = (Step)cam.elementAt(i);
			if (s.contains(from)) {
				index = i;
				break;
			}
		}
		Cammino sub = new Cammino();
		// If from is absent, index is -1 and the whole path is copied.
		for (int i=index+1; i<cam.size(); i++) {
			Step s = ((Step)cam.elementAt(i));
			sub.addStep(s);
		}
		return sub;
	}

	void setCammino(int index, Cammino c) {
                // Inserting from last to first at the same index keeps c's order: [x,y] at 1 in
                // [a,b] gives [a,x,y,b].
                for (int i=c.size()-1; i>=0; i--)
                  cam.add(index,c.getStep(i));
	}
}
