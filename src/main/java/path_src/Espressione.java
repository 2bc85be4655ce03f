/*
 * Builds an OperatoreCTT tree from sibling tasks and the operators between them, then hands out
 * the paths that tree yields. The constructor interleaves each task with the trimmed priority
 * string of every task but the last. precedenzeOperatori folds that alternating list into one node
 * by operator precedence. getCammini asks the root node for its paths.
 */
package path_src;

import java.util.Vector;

import rules.tree.Task;
import rules.tree.properties.Priority;

public class Espressione {
	private OperatoreCTT espressione;

	/** Crea le gerarchie di tutti i vari operatori ctt.
	 */
	public Espressione(Task[] sons, int count) {
		// For tasks A, B, C with count 3, the list becomes A, op(A), B, op(B), C; only the first
		// count entries of sons are read.
		Vector app = new Vector();
		for (int i = 0; i < count; i++) {
			app.addElement(sons[i]);
			if (i != count - 1)
				app.addElement(Priority.getStringPriority(
						sons[i].getPriority()).trim());
		}
		espressione = precedenzeOperatori(app);
	}


	/**
	 * Organizza tutti i task secondo le precedenze che ci sono tra gli
	 * operatori CTT, trasformando la lista alternata di task e operatori
	 * in un albero di OperatoreCTT.
	 *
	 * @param sons
	 *            Vector
	 * @return OperatoreCTT
	 */
	private OperatoreCTT precedenzeOperatori(Vector sons) {
		OperatoreCTT exp;
		int index, indexD, indexS;
		index = sons.indexOf(OperatoreCTT.PI);
		while (index != -1) {
			sons.set(index, OperatoreCTT.I);
			index = sons.indexOf(OperatoreCTT.PI);
		}
		index = sons.indexOf(OperatoreCTT.PE);
		while (index != -1) {
			sons.set(index, OperatoreCTT.E);
			index = sons.indexOf(OperatoreCTT.PE);
		}
		// Each pass replaces the leftmost left, operator, right triple with one node at index-1,
		// so operators group left to right: A [] B [] C becomes ((A [] B) [] C). C is folded
		// first, so it binds tightest.
		index = sons.indexOf(OperatoreCTT.C);
		while (index != -1) {
			Object left = sons.elementAt(index - 1);
			Object right = sons.elementAt(index + 1);
			sons.removeElementAt(index + 1);
			sons.removeElementAt(index);
			sons.removeElementAt(index - 1);
			sons.add(index - 1, new OperatoreCTT(OperatoreCTT.C, left, right));
			index = sons.indexOf(OperatoreCTT.C);
		}
		index = sons.indexOf(OperatoreCTT.II);
		while (index != -1) {
			Object left = sons.elementAt(index - 1);
			Object right = sons.elementAt(index + 1);
			sons.removeElementAt(index + 1);
			sons.removeElementAt(index);
			sons.removeElementAt(index - 1);
			sons.add(index - 1, new OperatoreCTT(OperatoreCTT.I, left, right));
			index = sons.indexOf(OperatoreCTT.II);
		}
		index = sons.indexOf(OperatoreCTT.I);
		while (index != -1) {
			Object left = sons.elementAt(index - 1);
			Object right = sons.elementAt(index + 1);
			sons.removeElementAt(index + 1);
			sons.removeElementAt(index);
			sons.removeElementAt(index - 1);
			sons.add(index - 1, new OperatoreCTT(OperatoreCTT.I, left, right));
			index = sons.indexOf(OperatoreCTT.I);
		}
		indexD = sons.indexOf(OperatoreCTT.D);
		indexS = sons.indexOf(OperatoreCTT.S);
		// D and S share one level: whichever appears further left is folded first, so A [> B |> C
		// gives ((A [> B) |> C). This loop stops as soon as either is absent; the two loops below
		// fold whatever remains.
		while ((indexD != -1) && (indexS != -1)) {
			if (indexD < indexS)
				index = indexD;
			else
				index = indexS;
			Object left = sons.elementAt(index - 1);
			Object right = sons.elementAt(index + 1);
			sons.removeElementAt(index + 1);
			sons.removeElementAt(index);
			sons.removeElementAt(index - 1);
			if (indexD < indexS)
				sons.add(index - 1, new OperatoreCTT(OperatoreCTT.D, left,
						right));
			else
				sons.add(index - 1, new OperatoreCTT(OperatoreCTT.S, left,
						right));
			indexD = sons.indexOf(OperatoreCTT.D);
			indexS = sons.indexOf(OperatoreCTT.S);
		}

		while (indexD != -1) {
			index = indexD;
			Object left = sons.elementAt(index - 1);
			Object right = sons.elementAt(index + 1);
			sons.removeElementAt(index + 1);
			sons.removeElementAt(index);
			sons.removeElementAt(index - 1);
			sons.add(index - 1, new OperatoreCTT(OperatoreCTT.D, left, right));
			indexD = sons.indexOf(OperatoreCTT.D);
		}

		while (indexS != -1) {
			index = indexS;
			Object left = sons.elementAt(index - 1);
			Object right = sons.elementAt(index + 1);
			sons.removeElementAt(index + 1);
			sons.removeElementAt(index);
			sons.removeElementAt(index - 1);
			sons.add(index - 1, new OperatoreCTT(OperatoreCTT.S, left, right));
			indexS = sons.indexOf(OperatoreCTT.S);
		}
		// E is folded last, so it has the lowest precedence.
		index = sons.indexOf(OperatoreCTT.E);
		while (index != -1) {
			Object left = sons.elementAt(index - 1);
			Object right = sons.elementAt(index + 1);
			sons.removeElementAt(index + 1);
			sons.removeElementAt(index);
			sons.removeElementAt(index - 1);
			sons.add(index - 1, new OperatoreCTT(OperatoreCTT.E, left, right));
			index = sons.indexOf(OperatoreCTT.E);
		}

		// With count 0 the list is empty; an operator string not handled above also leaves several
		// entries. In both cases a warning is printed and null is returned.
		if (sons.size() != 1) {
			System.out.println("Espressione:ATTENZIONE: non va bene!!");
			return null;
		}
		exp = (OperatoreCTT) sons.elementAt(0);
		return exp;
	}

	/** Genera tutti i cammini e li restituisce.
	 */
	public Cammini getCammini() {
		// espressione is null when the fold in the constructor did not reduce the list to a single
		// node.
		if (espressione == null)
			return null;
		else
			return espressione.getPath();
	}

	public String toString() {
		return espressione.toString();
	}
}
