/*
 * Steps the Cammini path sets through interleaving (IStep), disabling (DStep) and suspend-resume
 * (SStep) steps. It also tests how paths are picked, searched, filtered, extended by
 * updateIterative and pruned by stepOver. Each path is a Cammino of SimpleSteps named by task
 * identifiers, and stepOver takes the identifier of the task just performed.
 */
package path_src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import rules.tree.Task;
import rules.tree.Trees;

/**
 * Stepping through the possible paths.
 */
public class CamminiTest {

    /** A path of one step per task, named by the tasks' identifiers. */
    private static Cammino path(Task... tasks) {
        // Each task becomes one SimpleStep, in order.
        Cammino c = new Cammino();
        for (Task t : tasks) {
            c.addStep(new SimpleStep(t));
        }
        return c;
    }

    private static Task[] tasks(int n) {
        Task[] t = new Task[n];
        for (int i = 0; i < n; i++) {
            t[i] = new Task("user");
        }
        return t;
    }

    @Test
    public void stepThroughInterleavingDisablingAndSuspendResume() {
        Task[] t = tasks(5);
        // Interleaving of [t0] and [t1,t2]. After t1 and then t0, only t2 is left.
        Cammini inter = new Cammini(new Cammino(new IStep(path(t[0]), path(t[1], t[2]))));
        inter.stepOver(Trees.ide(t[1]));
        inter.stepOver(Trees.ide(t[0]));
        // Once one side is done, the whole of the other side remains.
        assertEquals(Trees.ide(t[2]), inter.getOnePossible().toString());

        Cammini dis = new Cammini(new Cammino(new DStep(path(t[0], t[1]), path(t[2], t[3]))));
        // After t0 on the left side, the text shows t1 still able to be disabled by t2,t3.
        dis.stepOver(Trees.ide(t[0]));
        assertEquals("(" + Trees.ide(t[1]) + "[>" + Trees.ide(t[2]) + "," + Trees.ide(t[3]) + ")", dis.getOnePossible().toString());
        // Performing t2 takes the disabling side, so the left side is dropped and only t3 remains.
        dis.stepOver(Trees.ide(t[2]));
        assertEquals(Trees.ide(t[3]), dis.getOnePossible().toString());

        // B may suspend A again each time it finishes.
        String whole = "(" + Trees.ide(t[0]) + "," + Trees.ide(t[1]) + "|>" + Trees.ide(t[2]) + "," + Trees.ide(t[3]) + ")";
        Cammini sus = new Cammini(new Cammino(new SStep(path(t[0], t[1]), path(t[2], t[3]))));
        // Each full run of the suspending side t2,t3 puts the whole step back as it was at the
        // start.
        for (int i = 0; i < 2; i++) {
            sus.stepOver(Trees.ide(t[2]));
            sus.stepOver(Trees.ide(t[3]));
            assertEquals(whole, sus.getOnePossible().toString());
        }
        sus.stepOver(Trees.ide(t[0]));
        sus.stepOver(Trees.ide(t[1]));
        // Once the suspended side t0,t1 finishes, no path is left, and toString prints the
        // empty-set text.
        assertNull(sus.getOnePossible());
        assertEquals("Non ci sono cammini", sus.toString());
    }

    @Test
    public void interleavingLeftWithOneSideKeepsAllTheOtherSteps() {
        Task[] t = tasks(3);
        Cammino c = new Cammino(new IStep(path(t[0]), path(t[1], t[2])));
        c.stepOver(Trees.ide(t[0]));
        // Stepping a Cammino directly over t0 leaves both remaining steps of the other side.
        assertEquals(Trees.ide(t[1]) + "," + Trees.ide(t[2]), c.toString());
    }

    @Test
    public void changeToTheDisablingSideKeepsAllItsSteps() {
        Task[] t = tasks(5);
        Cammini c = new Cammini(new Cammino(new DStep(path(t[0]), path(t[1], t[2]))));
        c.addCammino(new Cammino(new SStep(path(t[3]), path(t[4]))));
        // change with t1 switches the DStep to its disabling side, keeping t1 and t2.
        c.change(Trees.ide(t[1]));
        assertEquals(Trees.ide(t[1]) + "," + Trees.ide(t[2]), c.getOnePossible().toString());
        c.change(Trees.ide(t[4]));
        // change with t4 on the second path puts its SStep into the suspended state.
        assertEquals(true, ((SStep) ((Cammino) c.camm.elementAt(1)).getStep(0)).isSuspend());
    }

    @Test
    public void selectAndChoosePaths() {
        Task[] t = tasks(4);
        Cammini c = new Cammini(path(t[0], t[1]));
        c.addCammino(path(t[0], t[2]));
        c.addCammino(path(t[3]));
        // The empty path is not kept, so the size stays 3.
        c.addCammino(new Cammino());
        assertEquals(3, c.size());

        // Successive calls without arguments move on to the next path: first t0,t1, then t0,t2.
        assertEquals(Trees.ide(t[0]) + "," + Trees.ide(t[1]), c.getOnePossible().toString());
        assertEquals(Trees.ide(t[0]) + "," + Trees.ide(t[2]), c.getOnePossible().toString());
        assertEquals(Trees.ide(t[0]) + "," + Trees.ide(t[2]), c.getOnePossible(t[0], t[2]).toString());
        // No path holds both t1 and t2.
        assertNull(c.getOnePossible(t[1], t[2]));
        assertEquals(Trees.ide(t[3]), c.getOnePossible(t[3]).toString());

        // Each filter works on a clone, so c keeps all three paths.
        Cammini some = (Cammini) c.clone();
        // Keeps the paths holding t1 or t3: t0,t1 and t3.
        some.someContains(t[1], t[3]);
        assertEquals(2, some.size());
        Cammini only = (Cammini) c.clone();
        // Keeps only the path made of t0 and t2.
        only.onlyContains(t[0], t[2]);
        assertEquals(1, only.size());
        // Drops t3, the only path not starting with t0.
        c.onlyStartWith(Trees.ide(t[0]));
        assertEquals(2, c.size());

        // Appends a third path, the first two joined: t0,t1,t0,t2.
        c.updateIterative();
        assertEquals(Trees.ide(t[0]) + "," + Trees.ide(t[1]) + "," + Trees.ide(t[0]) + "," + Trees.ide(t[2]), c.getCammino(2).toString());
        // Paths that do not start with the step go, and so do those it empties.
        c.stepOver(Trees.ide(t[0]));
        c.stepOver(Trees.ide(t[1]));
        // t0,t1 is emptied and t0,t2 does not continue with t1. The joined path is left, reduced
        // to t0,t2.
        assertEquals(1, c.size());
        assertEquals(Trees.ide(t[0]) + "," + Trees.ide(t[2]), c.getOnePossible().toString());
    }
}
