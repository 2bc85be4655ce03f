/*
 * Builds a small trip-booking task tree, prints it breadth first, asks Path for the tasks between
 * the first and last child, and writes the tree out as XML. The tree is linked three ways before
 * anything reads it: the root's CompositeTask lists the children, each child points back to its
 * father, and neighbouring children point to each other. The breadth-first walk, the path search
 * and the XML encoder all start from the same root object, so every link is set before the first
 * of them runs.
 */
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import path_src.Path;
import rules.tree.CompositeTask;
import rules.tree.Task;
import rules.tree.iterator.TreeIterator;
import rules.tree.properties.Priority;
import rules.workers.XMLGenerator;

/**
 * Builds a small task tree, walks it, finds a path between two leaves and saves it as XML.
 * Run from the repo root: java -cp target/classes examples/TaskModelExample.java out.xml
 */
public class TaskModelExample {

    /**
     * The optional first argument is the output file. Without it, the tree is written to
     * example.xml in the working directory.
     */
    public static void main(String[] args) {
        Task root = new Task("abstraction");
        root.getProperties().getGeneralInfo().setName("Book a trip");
        Task select = new Task("interaction");
        select.getProperties().getGeneralInfo().setName("Select dates");
        Task search = new Task("application");
        search.getProperties().getGeneralInfo().setName("Search flights");
        Task pay = new Task("interaction");
        pay.getProperties().getGeneralInfo().setName("Pay");

        // Children hang off the root's node; each left sibling holds the operator to its right.
        CompositeTask children = new CompositeTask(root);
        // The CompositeTask is given the root and is also attached to it, so the tree can be
        // navigated in both directions.
        root.setNode(children);
        Task[] tasks = {select, search, pay};
        for (int i = 0; i < tasks.length; i++) {
            children.addChild(tasks[i]);
            // The loop also sets each child's father, so walking upward from a child reaches root.
            tasks[i].setFather(root);
            if (i > 0) {
                // Only from the second child on: at i=1, search's left neighbour becomes select
                // and select's right neighbour becomes search.
                tasks[i].setLeftSon(tasks[i - 1]);
                tasks[i - 1].setRightSon(tasks[i]);
            }
        }
        // Select and search carry the operator towards their right neighbour. Pay is rightmost, so
        // it gets no priority.
        select.setPriority(Priority.ENABLING);
        search.setPriority(Priority.ENABLING);

        System.out.println("Tasks, breadth first:");
        // bfs returns a raw Iterator, so each element is cast back to Task.
        Iterator it = new TreeIterator().bfs(root);
        while (it.hasNext()) {
            Task t = (Task) it.next();
            System.out.println("  " + t.getProperties().getGeneralInfo().getIde() + " "
                    + t.getProperties().getGeneralInfo().getName());
        }

        // getPath returns a Vector of tasks, ordered from select to pay.
        Vector path = new Path(root).getPath(select, pay);
        System.out.print("Path from '" + name(select) + "' to '" + name(pay) + "':");
        for (Object t : path) {
            System.out.print(" " + name((Task) t));
        }
        System.out.println();

        // A relative name resolves against the working directory.
        File out = new File(args.length > 0 ? args[0] : "example.xml");
        XMLGenerator.xmlEncoder(out, root);
        System.out.println("Saved " + out.getPath());
    }

    /**
     * Reads the display name set through GeneralInfo, not the identifier that the breadth-first
     * listing prints.
     */
    private static String name(Task t) {
        return t.getProperties().getGeneralInfo().getName();
    }
}
