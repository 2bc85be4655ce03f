package path_src;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import rules.tree.Task;

/**
 * Works out a sequence of leaf tasks from start to end over a task tree, picking one path per
 * inner node and descending from the root.
 */
public class Path {
    private Task root;

    /**
     * pC maps each inner task to its current paths and is changed while searching; original keeps
     * a clone taken at build time so a search can run on the untouched paths.
     */
    private Hashtable pC = new Hashtable();

    private Hashtable original = new Hashtable();

    private Task start;

    private Task end;

    private Task from;

    private Vector padriStart;

    private Vector padriEnd;

    // Quando si richiama il costruttore viene "compilato" l´albero,
    // per poi ottenere il percorso richiesto
    public Path(Task root) {
        this.root = root;
        // Paths must exist for every inner node before the iteration check, which reads the
        // parent's entry from pC.
        possibiliCammini(root);
        controllaIterazioneTopDown(root);
    }

    private void possibiliCammini(Task root) {
        if (root == null)
            return;

        if (root.isLeaf())
            return;

        // A leaf has no entry, so pC.get on a leaf returns null.
        Espressione exp = new Espressione(root.getNode().getChild(), root.getNode().numberOfChildren());
        pC.put(root, exp.getCammini());
        // conservo una copia dei cammini originali
        original.put(root, exp.getCammini().clone());

        for (int i = 0; i < root.getNode().numberOfChildren(); i++)
            possibiliCammini(root.getNode().getChild()[i]);
    }

    // Se c´è il caso di Iterative allora il controllo deve partire dall´alto
    // verso il basso
    private void controllaIterazioneTopDown(Task task) {
        if (task == null)
            return;

        // For an iterative task whose ancestors fail the check below, the ancestors' paths are cut
        // after the step that holds the task.
        if (task.getProperties().getGeneralInfo().isIterative()) {
            boolean b = controllaCamminiBottomUp(task);
            if (!b)
                aggiornaCamminiConCicli(task);
        }

        if (!task.isLeaf()) {
            for (int i = 0; i < task.getNode().numberOfChildren(); i++) {
                controllaIterazioneTopDown(task.getNode().getChild()[i]);
            }
        }
    }

    private void updateIterative(Task task) {
        // Controllo i figli di quello indicato
        if (task == null)
            return;

        if (task.getProperties().getGeneralInfo().isIterative()) {
            Cammini c = (Cammini) pC.get(task);
            if (c != null)
                c.updateIterative();
        }

        for (int i = 0; i < task.getNode().numberOfChildren(); i++) {
            updateIterative(task.getNode().getChild()[i]);
        }
    }

    /**
     * Returns true as soon as some ancestor has, in every path holding the task, the task inside
     * the first branch of a disabling step; at the root it returns false. The father must be an
     * inner node with an entry in pC.
     */
    private boolean controllaCamminiBottomUp(Task task) {
        // Vedere se il Task indicato compare in tutti i percorsi dei suoi
        // antenati
        Task father = task.getFather();
        if (father == null)
            return false;

        // Prendo l´insieme di percorsi dei padri del task
        Cammini cammini = (Cammini) pC.get(father);

        boolean allOk = true;

        for (int i = 0; i < cammini.size(); i++) {
            // Esamino i percorsi dei padri del task che contengono il task
            Cammino cammino = cammini.getCammino(i);

            if (cammino.contains(task)) {
                // controllo se in tali cammini il task è sotto ad un disabling
                boolean ok = true;
                // ok stays true only if the last matching step, or the disabling step that breaks
                // the loop, accepts the task.
                for (int j = 0; j < cammino.size(); j++) {
                    Step step = cammino.getStep(j);
                    if (step.contains(task)) {
                        if ((step instanceof DStep) && (step.getA().contains(task))) {
                            ok = true;
                            break;
                        }
                        ok = false;
                    }
                }
                allOk = allOk && ok;
            }
        }
        if (allOk)
            return true;
        else
            return controllaCamminiBottomUp(father);
    }

    /**
     * Each path of the father holding the task is truncated just after the first step that
     * contains it, and the same is done up to the root.
     */
    private void aggiornaCamminiConCicli(Task task) {
        // Nei percorsi degli antenati che contengono il task si tagliano
        // i cammini in modo da fissare una occorrenza del task

        Task father = task.getFather();
        if (father == null)
            return;

        // Prendo l´insieme di percorsi dei padri del task
        Cammini cammini = (Cammini) pC.get(father);

        // Esamino i percorsi del padre di task che contengono il task
        for (int i = 0; i < cammini.size(); i++) {
            Cammino cammino = cammini.getCammino(i);
            if (cammino.contains(task)) {
                // Tronco il cammino dopo lo step che contiene il task
                Cammino nuovo = new Cammino();
                for (int j = 0; j < cammino.size(); j++) {
                    Step step = cammino.getStep(j);
                    nuovo.addStep(step);
                    if (step.contains(task)) {
                        break;
                    }
                }
                cammini.set(i, nuovo);
                pC.put(father, cammini);
            }
        }
        aggiornaCamminiConCicli(father);
    }

    private void catenaPadri(Task t, Vector v) {
        if (t.getFather() == null)
            return;

        v.add(t.getFather());
        catenaPadri(t.getFather(), v);
    }

    // torna true quando t ha almeno un padre iterativo
    boolean padriIterativi(Task t) {
        if (t.getFather() == null)
            return false;

        if (t.getFather().getProperties().getGeneralInfo().isIterative())
            return true;

        return padriIterativi(t.getFather());
    }

    // Dovrò risolvere la scelta di 1 possibile cammino, escludendo gli altri
    private Cammino scelgoPath(Task task) {
        Cammini cammini = (Cammini) pC.get(task);

        boolean bs = padriStart.contains(task);
        boolean be = padriEnd.contains(task);

        // The result is discarded, so this call has no effect.
        padriIterativi(task);

        if (bs && be) {
            // Ci sono cammini dove compare il padre sia dello start che
            // dell´end?
            if (!task.getProperties().getGeneralInfo().isIterative()) {
                // Presumably narrows cammini in place to paths with start or end, since its size
                // is tested right after.
                cammini.someContains(start, end);
                if (cammini.size() == 0) {
                    return null;
                }

                // Mi scelgo un percorso che contenga sia lo start che l´end
                Cammino ci = cammini.getOnePossible(start, end);
                if (ci != null)
                    return ci;

                Cammino spero = cammini.getOnePossible();

                // With no path holding both, the same path is used twice, so end may still follow
                // start on a second pass.
                return new Cammino(spero, spero);
            }

            cammini.someContains(start, end);

            if (cammini.size() == 0)
                return null;

            Cammino ci = cammini.getOnePossible(start, end);
            if (ci != null) {
                return new Cammino(ci, ci);
            }

            // altrimenti
            Cammino cstart = null;
            for (int i = 0; i < cammini.size(); i++) {
                Cammino c = cammini.getCammino(i);
                if (c.contains(start)) {
                    cstart = c;
                    break;
                }
            }
            if (cstart == null)
                return null;

            Cammino cend = null;
            for (int i = 0; i < cammini.size(); i++) {
                Cammino c = cammini.getCammino(i);
                if (c.contains(end)) {
                    cend = c;
                    break;
                }
            }
            if (cend == null)
                return null;

            // For an iterative node, a path with start is followed by a path with end, modelling
            // one more iteration.
            return new Cammino(cstart, cend);
        }

        if (!bs && !be) {
            // Restituisco un cammino possibile
            return cammini.getOnePossible();
        }

        cammini.someContains(start, end);

        Cammino c;
        if (bs)
            c = cammini.getOnePossible(start);
        else
            c = cammini.getOnePossible(end);
        return c;
    }

    // Ricalcola un cammino con gli ultimi start, from ed end
    public Vector getOtherPath() {
        if (from == null)
            return getPath(start, end);
        else
            return getPath(start, from, end);
    }

    // Euristica per calcolare un possibile percorso tra start ed end
    public Vector getPath(Task start, Task end) {
        this.start = start;
        this.end = end;
        from = null;

        padriStart = new Vector();
        padriEnd = new Vector();
        catenaPadri(start, padriStart);
        catenaPadri(end, padriEnd);

        Cammino risolto = topDown(root);
        if (risolto == null)
            return null;

        Vector v = new Vector();

        for (int i = 0; i < risolto.size(); i++) {
            // topDown only yields SimpleStep entries, so this cast holds.
            SimpleStep s = (SimpleStep) risolto.getStep(i);
            Task task = s.getTask();
            v.addElement(task);
        }

        if (v.size() == 0)
            return null;

        int posStart = -1;
        for (int i = 0; i < v.size(); i++)
            if (v.elementAt(i) == start) {
                posStart = i;
                break;
            }
        if (posStart == -1)
            return null;

        int posEnd = -1;
        for (int i = posStart; i < v.size(); i++) {
            if (v.elementAt(i) == end) {
                posEnd = i;
                break;
            }
        }
        if (posEnd == -1)
            return null;

        return v;
    }

    // Euristica per calcolare un possibile percorso tra start e end, che veda
    // il from task
    public Vector getPath(Task start, Task from, Task end) {
        if (from == null)
            return getPath(start, end);

        // The first part runs start to from; if end already follows from there, that path is used
        // as is.
        Vector v = getPath(start, from);

        this.start = start;
        this.end = end;
        this.from = from;

        if (v == null)
            return null;

        Vector comp = new Vector();
        int posFrom = -1;
        boolean b = false;

        for (int i = 0; i < v.size(); i++) {
            comp.addElement(v.elementAt(i));
            if (v.elementAt(i) == start)
                b = true;
            if ((b) && (v.elementAt(i) == from)) {
                posFrom = i;
                break;
            }
        }

        if (v.contains(end)) {
            int posEnd = -1;
            for (int i = posFrom; i < v.size(); i++) {
                if (v.elementAt(i) == end) {
                    posEnd = i;
                    break;
                }
            }
            if (posEnd != -1)
                return v;
        }

        // The second part runs on a fresh copy of the untouched paths, since the first search may
        // have removed paths from pC and this one must not remove them from original; the nested
        // call resets start and end, so they are restored after it.
        Hashtable copiaPC = pC;
        ripristinaPC();
        Vector v2 = getPath(from, end);
        pC = copiaPC;
        this.start = start;
        this.end = end;
        this.from = from;

        if (v2 == null)
            return null;

        posFrom = -1;
        for (int i = 0; i < v2.size(); i++) {
            if (v2.elementAt(i) == from) {
                posFrom = i;
                break;
            }
        }

        // from is already the last element of comp, so copying starts after it.
        for (int i = posFrom + 1; i < v2.size(); i++)
            comp.addElement(v2.elementAt(i));

        if (comp.size() == 0)
            return null;

        return comp;
    }

    public void stampaTutti() {
        System.out.println("Stampa tutti\n");
        Enumeration e = pC.keys();
        while (e.hasMoreElements()) {
            Task d = (Task) e.nextElement();
            System.out.print(d.getProperties().getGeneralInfo().getIde());
            System.out.println(pC.get(d));
        }
        System.out.println("****originale");
        e = original.keys();
        while (e.hasMoreElements()) {
            Task d = (Task) e.nextElement();
            System.out.print(d.getProperties().getGeneralInfo().getIde());
            System.out.println(original.get(d));
        }
        System.out.println("Fine");
    }

    /**
     * Rebuilds pC from clones of original so later changes leave original intact.
     */
    void ripristinaPC() {
        pC = new Hashtable();
        Enumeration e = original.keys();
        while (e.hasMoreElements()) {
            Task d = (Task) e.nextElement();
            Cammini c = (Cammini) ((Cammini) original.get(d)).clone();
            pC.put(d, c);
        }
    }

    /**
     * Leaves become one step; an inner node picks a path, flattens it, then expands each step
     * recursively. A path that cannot be flattened is removed and another is tried, so the loop
     * ends when paths run out and scelgoPath returns null.
     */
    private Cammino topDown(Task d) {
        if (d.isLeaf())
            return new Cammino(new SimpleStep(d));

        Cammino scelto = scelgoPath(d);
        if (scelto == null)
            return null;

        Cammino r = topDownCammino(scelto);
        if (r == null) {
            // cammino non percorribile: lo scarto e riprovo
            Cammini cc = (Cammini) pC.get(d);
            cc.remove(scelto);
            return topDown(d);
        }
        Cammino fare = new Cammino();
        for (int j = 0; j < r.size(); j++) {
            SimpleStep s = (SimpleStep) r.getStep(j);
            Cammino rr = topDown(s.getTask());
            if (rr != null) {
                fare.addCammino(rr);
            } else {
                return null;
            }
        }
        return fare;
    }

    /**
     * Flattens operator steps to plain steps, ordering branches so start comes before end. Returns
     * null only for an empty path.
     */
    private Cammino topDownCammino(Cammino c) {
        if (c.size() == 0)
            return null;

        Cammino y = new Cammino();
        for (int i = 0; i < c.size(); i++) {
            Step step = c.getStep(i);
            if (step instanceof SimpleStep)
                y.addStep(step);
            else {
                Cammino a = topDownCammino(step.getA());
                Cammino b = topDownCammino(step.getB());

                // Nell'interleaving metto per primo il ramo che contiene lo start
                Cammino ab = new Cammino();
                if (step instanceof IStep) {
                    if (b.contains(start))
                        ab = new Cammino(b, a);
                    else
                        ab = new Cammino(a, b);
                } else if (step instanceof SStep) {
                    // b is placed before a when start and end both lie in b, when end is in a and
                    // start in b, or when a holds neither and b holds one of them.
                    if ((b.contains(start)) && (b.contains(end)) || (a.contains(end)) && (b.contains(start)) || (!a.contains(start)) && (!a.contains(end))
                            && ((b.contains(start)) || (b.contains(end)))) {
                        ab = new Cammino(b, a);
                    } else if ((a.contains(start)) && (b.contains(end))) {
                        // b va inserito nel mezzo di a, dopo lo start
                        ab.addCammino(a.subCammino(0, start));
                        ab.addCammino(b);
                        ab.addCammino(a.subCammino(start));
                    } else {
                        ab.addCammino(a);
                    }
                } else if (step instanceof DStep) {
                    // In disabling, a is cut at start or end and then b follows, so b interrupts
                    // a; when a holds neither, only b is kept.
                    if ((!a.contains(start)) && (!a.contains(end)))
                        ab.addCammino(b);
                    else if ((a.contains(start)) && (!a.contains(end))) {
                        ab.addCammino(a.subCammino(0, start));
                        ab.addCammino(b);
                    } else if (((a.contains(end)) && (!a.contains(start))) || ((a.contains(end)) && (a.contains(start)))) {
                        ab.addCammino(a.subCammino(0, end));
                        ab.addCammino(b);
                    } else
                        ab.addCammino(b);
                }

                y.addCammino(ab);
            }
        }
        return y;
    }

}
