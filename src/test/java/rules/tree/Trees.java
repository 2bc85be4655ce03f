package rules.tree;

/**
 * Test helper: builds trees the way the editor links them.
 */
public class Trees {

    /**
     * Adds a new task of the category as the last child of father, with its father and sibling
     * links set; the left sibling gets the operator towards it.
     */
    public static Task child(Task father, String category, int operatorOfLeft) {
        // The child node is created on first use, so a leaf can take children.
        if (father.getNode() == null) {
            father.setNode(new CompositeTask(father));
        }
        CompositeTask node = father.getNode();
        Task t = new Task(category);
        t.setFather(father);
        if (node.numberOfChildren() > 0) {
            // The current last child becomes the new task's left sibling. The operator is stored
            // on that left sibling and describes its relation to the new task.
            Task left = node.getChild()[node.numberOfChildren() - 1];
            left.setRightSon(t);
            left.setPriority(operatorOfLeft);
            t.setLeftSon(left);
        }
        node.addChild(t);
        return t;
    }

    public static String ide(Task t) {
        return t.getProperties().getGeneralInfo().getIde();
    }
}
